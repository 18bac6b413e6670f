package contract;

import com.valvotra.app.comm.base.BaseMvpView;

/**
 * View of an invitation QR: the expiry time as its title and the QR image as its subtitle.
 */
public interface GroupSubtitleOrQrcodeView extends BaseMvpView {

    void showTitle(String expireTime);

    void showSubtitle(String image);
}

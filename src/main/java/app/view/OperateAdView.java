/*
 * A single callback delivering a list of OperateAdModel entries to the view.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.operate.OperateAdModel;

import java.util.List;

public interface OperateAdView extends BaseMvpView {
void onAdsLoaded(List<OperateAdModel> ads);
}

package app.view;

import com.valvotra.app.comm.base.BaseMvpView;

/**
 * 视图标记
 */
public interface ViewMarker extends BaseMvpView {
}

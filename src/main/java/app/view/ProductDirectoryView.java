/*
 * Callbacks for a view that receives product directories and ads as lists, plus data-free signals
 * for an empty directory result and for a network error.
 */
package app.view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import com.valvotra.app.comm.entity.operate.OperateAdModel;

import java.util.List;

public interface ProductDirectoryView extends BaseMvpView {
    void onDirectoriesLoaded(List<ProductDirectory> directories);
    void onAdsLoaded(List<OperateAdModel> ads);
    void onEmptyDirectories();
    void onNetworkError();
}

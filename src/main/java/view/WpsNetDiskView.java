/*
 * Single callback that receives a network disk lookup result.
 */
package view;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.netdisk.FindWPSNetDiskModel;

public interface WpsNetDiskView extends BaseMvpView {
    void onWpsNetDiskFound(FindWPSNetDiskModel findWPSNetDiskModel);
}

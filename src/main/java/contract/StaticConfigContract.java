package contract;

import com.valvotra.app.comm.base.BaseMvpView;
import com.valvotra.app.comm.entity.global.StaticConfigInfo;

/**
 * A static config value read from the server (the local-print vendor list, ...).
 */
public interface StaticConfigContract {

    interface View extends BaseMvpView {
        void onConfigLoaded(StaticConfigInfo info);
    }

    interface Presenter {
        void loadLocalPrintConfig();
    }
}

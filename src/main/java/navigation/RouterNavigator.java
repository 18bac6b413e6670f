package navigation;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's entry to ARouter: started once with the application, then hands out the router.
 */
public class RouterNavigator {

    public static void init(Application application) {
        ARouter.init(application);
    }

    public static ARouter getRouter() {
        return ARouter.getInstance();
    }
}

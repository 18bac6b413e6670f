package navigation;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;

import java.lang.reflect.Method;

/**
 * The app's entry to ARouter: started once with the application, then hands out the router.
 */
public class RouterNavigator {

    /**
     * The route tables: arouter-api's own (its interceptor and autowired services, which ARouter
     * looks up while it starts) and the ones ARouter's annotation processor writes for the app's
     * {@code @Route} classes (module name "app", AROUTER_MODULE_NAME in the build).
     */
    private static final String[] ROUTE_TABLES = {
            "com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$arouterapi",
            "com.alibaba.android.arouter.routes.ARouter$$Root$$app",
            "com.alibaba.android.arouter.routes.ARouter$$Providers$$app",
    };

    private static Application started;

    public static synchronized void init(Application application) {
        if (started == application) {
            return;
        }
        if (started != null) {
            // Another application object in this process (the Robolectric host makes one per
            // test): ARouter keeps its tables and context statically, so it starts anew on this one.
            ARouter.getInstance().destroy();
            LogisticsCenter.suspend();
        }
        registerRouteTables();
        ARouter.init(application);
        started = application;
    }

    public static ARouter getRouter() {
        return ARouter.getInstance();
    }

    /**
     * Hands the route tables to ARouter before it starts, by the class names it would otherwise
     * find by scanning the APK's dex files (which the JVM host has none of). This is the entry
     * ARouter's auto-register build plugin calls for each table. A table that is not in the build
     * is skipped (RouterHelper then falls back to the known providers).
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    Class.forName(table);
                } catch (ClassNotFoundException notGenerated) {
                    continue;
                }
                register.invoke(null, table);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ARouter route tables cannot be registered", e);
        }
    }
}

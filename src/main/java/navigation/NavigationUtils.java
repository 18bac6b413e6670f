package navigation;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.RouterHelper;

import config.ApiConfig;
import util.ToolbarHelper;

/**
 * Back, keyboard and help steps of the MVP screens that stack their pages as fragments in one host
 * activity (add device, department).
 */
public final class NavigationUtils {

    /** The help page on device network setup and binding failures. */
    private static final String DEVICE_NETWORK_HELP_PATH = "eplus/docs/eplus_dev/errordevnetworks";

    private NavigationUtils() {
    }

    /** Opens the device network help page in the app's web screen. */
    public static void openHelp(Activity activity) {
        RouterHelper.getProvider(IRouterJsBridgeProvider.class)
                .openWebPage(ApiConfig.getQtWebUrl() + DEVICE_NETWORK_HELP_PATH);
    }

    /**
     * One page back: the top fragment of the host's back stack is popped; when it is the host's
     * only page (or the host stacks no fragments), the host activity is closed.
     */
    public static void goBack(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ToolbarHelper.hideKeyboard(activity);
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            if (manager.getBackStackEntryCount() > 1) {
                manager.popBackStack();
                return;
            }
        }
        activity.finish();
    }

    public static void popBack(Activity activity) {
        goBack(activity);
    }

    public static void navigateBack(Activity activity) {
        goBack(activity);
    }

    /** Closes the soft keyboard of the activity's focused view. */
    public static void hideKeyboard(Activity activity) {
        ToolbarHelper.hideKeyboard(activity);
    }
}

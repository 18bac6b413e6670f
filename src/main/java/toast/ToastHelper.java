package toast;

/** A short toast through the application context; see util.ToastUtils. */
public class ToastHelper {

    private ToastHelper() {
    }

    public static void showToast(String message) {
        util.ToastUtils.show(message);
    }
}

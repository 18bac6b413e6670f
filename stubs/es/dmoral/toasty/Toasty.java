// Stand-in for Toasty (es.dmoral.toasty.Toasty; com.github.GrenderG:Toasty is not served by the
// registry): builds an Android Toast with the message; the caller shows it.
package es.dmoral.toasty;

import android.content.Context;
import android.widget.Toast;

public class Toasty {
    public static Toast normal(Context context, CharSequence message) {
        return normal(context, message, Toast.LENGTH_SHORT);
    }

    public static Toast normal(Context context, CharSequence message, int duration) {
        return Toast.makeText(context, message, duration);
    }
}

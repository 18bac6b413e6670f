// Stand-in for FloatingX's floating-view lifecycle callback (IFxViewLifecycle), under the app's
// renamed package with the caller's shrunk names (the real names cannot be told from the callers):
// a(view) is called when the floating view has been made.
package ha;

import android.view.View;

public interface d_2 {
    void a(View view);
}

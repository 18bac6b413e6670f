// Stand-in for FloatingX's scope control (IFxScopeControl<T>), under the app's renamed package
// "floatingcontrol" with the caller's name (the real names cannot be told from the callers):
// shows and hides one floating view inside a host (a Fragment's view).
package floatingcontrol;

import android.view.View;
import android.view.ViewGroup;

public interface FloatingHelpPopup<T> {
    void show();

    void hide();

    boolean isShow();

    /** The floating view, or null before it was made. */
    View getView();

    /** The frame the floating view sits in, or null while it is not shown. */
    ViewGroup getContainer();
}

package listener;

import android.view.View;

import util.ClickThrottle;

/**
 * Click listener that passes at most one click per {@link #MIN_CLICK_INTERVAL} ms of a view to
 * {@link #onSingleClick(View)}; a second click inside the window is dropped.
 */
public abstract class SingleClickListener implements View.OnClickListener {

    public static final long MIN_CLICK_INTERVAL = 500L;

    @Override
    public void onClick(View v) {
        if (ClickThrottle.tryClick(v, MIN_CLICK_INTERVAL)) {
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}

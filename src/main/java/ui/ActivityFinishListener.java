package ui;

import android.app.Activity;
import android.view.View;

/**
 * A click (the toolbar's back arrow) that closes the given activity.
 */
public class ActivityFinishListener implements View.OnClickListener {

    private final Activity activity;

    public ActivityFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity != null) {
            activity.finish();
        }
    }
}

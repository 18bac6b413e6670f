package app.ble;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities of the older (Java) screens that are open, in the order they were opened.
 */
public final class ActivityStack {

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /** Adds the activity on top (once). */
    public synchronized void push(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /** Takes the activity off the stack and finishes it unless it is finishing already. */
    public synchronized void finish2(Activity activity) {
        if (activity == null) {
            return;
        }
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    /** Takes the activity off the stack without finishing it. */
    public synchronized void removeActivity(Activity activity) {
        activities.remove(activity);
    }
}

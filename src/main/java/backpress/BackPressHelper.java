package backpress;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Hands a back press down the fragment tree: the topmost visible child that is a
 * {@link BackPressHandler} gets it first; otherwise the child back stack is popped.
 */
public class BackPressHelper {

    private BackPressHelper() {
    }

    /** @return true when a child of {@code fragment} handled the back press. */
    public static boolean handleBack(Fragment fragment) {
        if (!fragment.isAdded()) {
            return false;
        }
        return handleBack(fragment.getChildFragmentManager());
    }

    public static boolean handleBack(FragmentManager fragmentManager) {
        List<Fragment> fragments = fragmentManager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment child = fragments.get(i);
            if (child != null && child.isVisible() && child instanceof BackPressHandler
                    && ((BackPressHandler) child).onBackPressed()) {
                return true;
            }
        }
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
            return true;
        }
        return false;
    }
}

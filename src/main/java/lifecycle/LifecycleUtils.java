package lifecycle;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Metadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.Nullable;

@Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"}, d2 = {"Lcom/valvotra/app/deiui/utils/AndroidLifecycleUtils;", "", "()V", "Companion", "uikit_release"}, k = 1)
public final class LifecycleUtils {
    public static final LifecycleUtils.Companion Companion = new LifecycleUtils.Companion((DefaultConstructorMarker)null);

    @Metadata(mv = {1, 1, 13}, bv = {1, 0, 3}, d1 = {"\0$\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\b\u0086\u0003\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002J\u0012\u0010\u0003\u001a\u00020\u00042\b\u0010\u0005\u001a\u0004\u0018\u00010\u0006H\u0002J\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\u0007\u001a\u0004\u0018\u00010\bJ\u0010\u0010\u0003\u001a\u00020\u00042\b\u0010\t\u001a\u0004\u0018\u00010\n\u00a8\u0006\u000b"}, d2 = {"Lcom/valvotra/app/deiui/utils/AndroidLifecycleUtils$Companion;", "", "()V", "canLoadImage", "", "activity", "Landroid/app/Activity;", "context", "Landroid/content/Context;", "fragment", "Landroidx/fragment/app/Fragment;", "uikit_release"}, k = 1)
    public static final class Companion {
        public final boolean canLoadImageInContext(@Nullable Context context) {
            return context != null && context instanceof Activity ? this.isActivityAlive((Activity)context) : true;
        }

        public final boolean canLoadImage(@Nullable Fragment fragment) {
            boolean canLoad;
            if (fragment == null) {
                canLoad = true;
            } else {
                FragmentActivity activity = fragment.getActivity();
                canLoad = this.isActivityAlive(activity);
            }

            return canLoad;
        }

        // isDestroyed() 从 API 17 才可用
        private final boolean isActivityAlive(Activity activity) {
            return activity == null || !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) && !activity.isFinishing();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}

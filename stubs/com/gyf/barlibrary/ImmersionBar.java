// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary; com.gyf.barlibrary:barlibrary is not served by
// the registry). It does the library's work on the Android window: a transparent status bar drawn
// over by the content, dark or light status-bar icons, a title bar padded below the status bar,
// and resizing for the keyboard. (The app's shrunk alias com.gyf.barlibrary.g_2 stands for it.)
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;
    private View titleBar;
    private boolean keyboardEnable;
    private boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    /** Dark status-bar icons (for a light status bar); alpha is ignored where dark icons exist. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        this.darkFont = isDarkFont;
        return this;
    }

    /** A view at the top of the screen that gets the status bar's height as top padding. */
    public ImmersionBar titleBar(View view) {
        this.titleBar = view;
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        this.keyboardEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        this.fitsSystemWindows = fits;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(Color.TRANSPARENT);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(true);
        }
        if (titleBar != null && !PADDED.contains(titleBar)) {
            int h = getStatusBarHeight(activity);
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + h,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            if (lp != null && lp.height > 0) {
                lp.height += h;
                titleBar.setLayoutParams(lp);
            }
            PADDED.add(titleBar);
        }
    }

    /** Releases what init held (nothing is kept between calls). */
    public void destroy() {
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    // title bars already padded (a view tag would need an app resource id)
    private static final java.util.Set<View> PADDED =
            java.util.Collections.newSetFromMap(new java.util.WeakHashMap<View, Boolean>());
}

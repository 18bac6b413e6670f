package com.valvotra.app.uikit.view.verticaltab.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * One tab of a VerticalTabLayout. The layout checks the selected tab and unchecks the others; a
 * tab redraws its icon, title and background for the state.
 */
public abstract class TabView extends FrameLayout {

    private boolean checked;

    public TabView(Context context) {
        super(context);
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        refreshState(checked);
    }

    protected abstract void refreshState(boolean checked);
}

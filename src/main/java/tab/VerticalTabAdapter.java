package tab;

import com.valvotra.app.uikit.view.verticaltab.widget.VerticalTabItem;

/**
 * What a VerticalTabLayout shows: how many tabs, and each tab's icon, title, badge and its
 * background colour resources (normal and selected).
 */
public interface VerticalTabAdapter {

    int getCount();

    VerticalTabItem.TabIconOptions getIcon(int position);

    VerticalTabItem.TabTitleOptions getTitle(int position);

    /** Null for a tab without a badge. */
    VerticalTabItem.TabBadgeOptions getBadge(int position);

    /** A colour resource. */
    int getNormalBackground(int position);

    /** A colour resource. */
    int getSelectedBackground(int position);
}

/*
 * Draws one tab as an icon and a title inside a centred LinearLayout, and restyles both whenever
 * the checked state or the options change. setIcon, setTitle and setBackground each store their
 * input and then call refreshState with the current checked state, so they can be called in any
 * order; TabView.setChecked calls refreshState again on each selection change. refreshState picks,
 * per state, the background colour, the title colour, and the icon's size, margin, indicator and
 * image. A URL image is loaded through Glide, with the state's resource as placeholder and error
 * image. The nested builders fill TabIconOptions and TabTitleOptions, whose package-visible fields
 * are read directly here.
 */
package com.valvotra.app.uikit.view.verticaltab.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * A tab with an icon and a title under it (icon gravity TOP) or beside it (LEFT/RIGHT/BOTTOM
 * place it accordingly). Selected and normal states each have their own icon (resource or URL),
 * icon size and title colour; the selected icon sits on the indicator drawable.
 */
public class VerticalTabItem extends TabView {

    /**
     * Holds the icon and the title; setIcon re-adds them in the order its gravity asks for.
     */
    private final LinearLayout content;
    private final ImageView icon;
    private final TextView title;
    /**
     * Null means no icon, and refreshState then hides the icon view.
     */
    private TabIconOptions iconOptions;
    private TabTitleOptions titleOptions;
    /**
     * Colour resource ids for the two states; 0 means none for that state.
     */
    private int normalBgRes;
    private int selectedBgRes;

    public VerticalTabItem(Context context) {
        super(context);
        content = new LinearLayout(context);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public VerticalTabItem setIcon(TabIconOptions options) {
        iconOptions = options;
        // Both children are removed before they are re-added, because adding a view that still has
        // this parent would throw; so a second setIcon call reorders them instead of failing.
        content.removeAllViews();
        // Without options, the icon goes above the title, as with TOP. Any gravity other than TOP,
        // LEFT or START puts the title first. So BOTTOM gives a column with the icon under the
        // title, and RIGHT, END or anything else gives a row with the icon after it.
        int gravity = options == null ? Gravity.TOP : options.iconGravity;
        boolean vertical = gravity == Gravity.TOP || gravity == Gravity.BOTTOM;
        content.setOrientation(vertical ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        boolean iconFirst = gravity == Gravity.TOP || gravity == Gravity.LEFT || gravity == Gravity.START;
        if (iconFirst) {
            content.addView(icon);
            content.addView(title);
        } else {
            content.addView(title);
            content.addView(icon);
        }
        // The options alone change nothing on screen, so size, indicator and image are applied
        // here for the tab's current state.
        refreshState(isChecked());
        return this;
    }

    public VerticalTabItem setTitle(TabTitleOptions options) {
        titleOptions = options;
        title.setText(options == null ? null : options.content);
        // A missing or empty title is GONE, so it takes no room beside or under the icon.
        title.setVisibility(options == null || TextUtils.isEmpty(options.content) ? GONE : VISIBLE);
        refreshState(isChecked());
        return this;
    }

    /** Colour resources for the normal and the selected state. */
    public VerticalTabItem setBackground(int normalBgRes, int selectedBgRes) {
        this.normalBgRes = normalBgRes;
        this.selectedBgRes = selectedBgRes;
        refreshState(isChecked());
        return this;
    }

    public TabIconOptions getIcon() {
        return iconOptions;
    }

    public TabTitleOptions getTitle() {
        return titleOptions;
    }

    @Override
    protected void refreshState(boolean checked) {
        // The state's colour resource is applied when it is set. If only the other state has one,
        // the background is cleared so that colour does not linger. With both 0 the background is
        // left untouched.
        int bg = checked ? selectedBgRes : normalBgRes;
        if (bg != 0) {
            setBackgroundColor(getResources().getColor(bg));
        } else if (normalBgRes != 0 || selectedBgRes != 0) {
            setBackground(null);
        }
        if (titleOptions != null) {
            title.setTextColor(checked ? titleOptions.selectedColor : titleOptions.normalColor);
        }
        if (iconOptions == null) {
            icon.setVisibility(GONE);
            return;
        }
        icon.setVisibility(VISIBLE);
        // Sizes of 0 or less fall back to WRAP_CONTENT. For example, width 48 and height 0 give a
        // 48-pixel-wide icon at its natural height.
        int width = checked ? iconOptions.selectedWidth : iconOptions.width;
        int height = checked ? iconOptions.selectedHeight : iconOptions.height;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width > 0 ? width : LayoutParams.WRAP_CONTENT, height > 0 ? height : LayoutParams.WRAP_CONTENT);
        // The same margin is used on all four sides.
        params.setMargins(iconOptions.margin, iconOptions.margin, iconOptions.margin, iconOptions.margin);
        icon.setLayoutParams(params);
        // The indicator is the icon view's background, so it sits behind the image, and it is
        // removed again when the tab is unchecked.
        if (checked && iconOptions.indicatorRes != 0) {
            icon.setBackgroundResource(iconOptions.indicatorRes);
        } else {
            icon.setBackground(null);
        }
        String url = checked ? iconOptions.selectedIconUrl : iconOptions.normalIconUrl;
        int res = checked ? iconOptions.selectedIconRes : iconOptions.normalIconRes;
        // A non-empty URL wins over the resource, and the resource serves as Glide's placeholder
        // and error image. For example, a checked tab with selectedIconUrl and selectedIconRes set
        // shows the resource until the URL loads, and keeps it if the load fails.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(getContext()).load(url).placeholder(res).error(res).into(icon);
        } else if (res != 0) {
            icon.setImageResource(res);
        } else {
            // With neither a URL nor a resource, the image is cleared so the other state's image
            // does not remain.
            icon.setImageDrawable(null);
        }
    }

    /** The tab's icon: resources or URLs per state, the selected-state indicator, size and place. */
    public static class TabIconOptions {
        int selectedIconRes;
        int normalIconRes;
        String selectedIconUrl;
        String normalIconUrl;
        int indicatorRes;
        /**
         * TOP by default, matching the layout setIcon uses when it gets null options.
         */
        int iconGravity = Gravity.TOP;
        int margin;
        int width;
        int height;
        int selectedWidth;
        int selectedHeight;

        /**
         * Private, so instances come only from the builder.
         */
        private TabIconOptions() {
        }

        public static class TabIconOptionsBuilder {
            private final TabIconOptions options = new TabIconOptions();

            public TabIconOptionsBuilder setIcon(int selectedIconRes, int normalIconRes) {
                options.selectedIconRes = selectedIconRes;
                options.normalIconRes = normalIconRes;
                return this;
            }

            /** Loaded in place of the resources where set; the resources stand in while loading. */
            public TabIconOptionsBuilder setIconUrl(String selectedIconUrl, String normalIconUrl) {
                options.selectedIconUrl = selectedIconUrl;
                options.normalIconUrl = normalIconUrl;
                return this;
            }

            /** Drawn behind the icon of the selected tab. */
            public TabIconOptionsBuilder setIndicator(int indicatorRes) {
                options.indicatorRes = indicatorRes;
                return this;
            }

            public TabIconOptionsBuilder setIconGravity(int gravity) {
                options.iconGravity = gravity;
                return this;
            }

            public TabIconOptionsBuilder setIconMargin(int margin) {
                options.margin = margin;
                return this;
            }

            public TabIconOptionsBuilder setIconSize(int width, int height) {
                options.width = width;
                options.height = height;
                return this;
            }

            public TabIconOptionsBuilder setSelectedIconSize(int width, int height) {
                options.selectedWidth = width;
                options.selectedHeight = height;
                return this;
            }

            public TabIconOptions build() {
                // If neither selected dimension was given, the selected state reuses the normal
                // size. If only one was given, the other stays 0, which refreshState turns into
                // WRAP_CONTENT. build returns the builder's own instance, so later builder calls
                // change options already built.
                if (options.selectedWidth == 0 && options.selectedHeight == 0) {
                    options.selectedWidth = options.width;
                    options.selectedHeight = options.height;
                }
                return options;
            }
        }
    }

    /** The tab's title and its colour per state. */
    public static class TabTitleOptions {
        String content;
        /**
         * Opaque black in ARGB for both states, unless setTextColor is called.
         */
        int selectedColor = 0xFF000000;
        int normalColor = 0xFF000000;

        private TabTitleOptions() {
        }

        public String getContent() {
            return content;
        }

        public static class TabTitleOptionsBuilder {
            private final TabTitleOptions options = new TabTitleOptions();

            public TabTitleOptionsBuilder setContent(String content) {
                options.content = content;
                return this;
            }

            /**
             * These are colour values, not resource ids: refreshState passes them straight to
             * setTextColor.
             */
            public TabTitleOptionsBuilder setTextColor(int selectedColor, int normalColor) {
                options.selectedColor = selectedColor;
                options.normalColor = normalColor;
                return this;
            }

            public TabTitleOptions build() {
                return options;
            }
        }
    }

    /** A tab's badge; the adapters return none (null). */
    public static class TabBadgeOptions {
    }
}

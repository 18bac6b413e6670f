/*
 * Carries navigation bar colors: a background color string and a text style. Each has a default
 * that Jackson keeps when the key is absent, and unknown keys are ignored.
 */
package com.valvotra.app.jsbridge.entity.request;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * description: 导航条配置
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class NavigationSetColorsRequest extends BaseSDKRequest {
    /**
     * A hex RGB string by default; the setter stores any string without checking its format.
     */
    private String navigation_background_color = "#5d85e0";
    private String navigation_text_style = "white";

    public String getNavigation_background_color() {
        return navigation_background_color;
    }

    public void setNavigation_background_color(String navigation_background_color) {
        this.navigation_background_color = navigation_background_color;
    }

    public String getNavigation_text_style() {
        return navigation_text_style;
    }

    public void setNavigation_text_style(String navigation_text_style) {
        this.navigation_text_style = navigation_text_style;
    }
}

/*
 * A mutable bean that is filled either through the three-argument constructor or through the
 * no-argument constructor and its setters.
 */
package model;

/**
 * One row of a pop-up menu: its icon, text and text colour.
 */
public class MenuItemModel {
    /**
     * The icon's resource id. After only the no-argument constructor, it and textColor stay 0 and
     * text stays null until a setter runs.
     */
    private int imageResource;
    private String text;
    private int textColor;

    public MenuItemModel() {
    }

    public MenuItemModel(int imageResource, String text, int textColor) {
        this.imageResource = imageResource;
        this.text = text;
        this.textColor = textColor;
    }

    public int getImageResource() {
        return imageResource;
    }

    public void setImageResource(int imageResource) {
        this.imageResource = imageResource;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}

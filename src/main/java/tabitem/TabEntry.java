package tabitem;

/**
 * One tab of a tab bar: its title.
 */
public class TabEntry {
    public String mTitle;

    public TabEntry(String title) {
        this.mTitle = title;
    }

    public String getTabTitle() {
        return mTitle;
    }
}

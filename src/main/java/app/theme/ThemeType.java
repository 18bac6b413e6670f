/*
 * Defines two theme choices, each with a lookup code and a display label.
 */
package app.theme;

import java.io.Serializable;

public enum ThemeType implements Serializable {
    BLANK("blank", "黑白"),
    COLOURS("colours", "彩色");

    private final String no;
    private final String des;

    ThemeType(String no, String des) {
        this.no = no;
        this.des = des;
    }

    public String getNo() {
        return no;
    }

    public String getDes() {
        return des;
    }

    /**
     * Matches the code without regard to case, so "COLOURS" returns COLOURS; an unknown or null
     * code returns null.
     */
    public static ThemeType fromNo(String no) {

        for (ThemeType type : ThemeType.values()) {
            if (type.getNo().equalsIgnoreCase(no))
                return type;
        }
        return null;
    }
}

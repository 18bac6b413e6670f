/*
 * Maps the string codes "single" and "multi" to session-type constants, and getByCode turns such a
 * code back into its constant.
 */
package com.valvotra.app.jsbridge.entity.enums;

/**
 * 会话类型枚举
 */
public enum ChatTypeEnum {

    SINGLE("single", "单人会话"),
    MULTI("multi", "团队会话");

    private final String code;
    private final String description;

    ChatTypeEnum(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Case-sensitive match on code; null input or any unmatched string yields null, so callers
     * must check the result.
     */
    public static ChatTypeEnum getByCode(String code) {
        if (code == null) {
            return null;
        }
        for (ChatTypeEnum cte : values()) {
            if (cte.getCode().equals(code)) {
                return cte;
            }
        }
        return null;
    }
}

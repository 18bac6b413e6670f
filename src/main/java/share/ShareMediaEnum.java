/*
 * A fixed set of share targets, each holding a lowercase text code that getCode returns unchanged.
 */
package share;

/**
 * Where content is shared to.
 */
public enum ShareMediaEnum {
    SHARE_MEDIA_WEIXIN("weixin"),
    SHARE_MEDIA_WEIXIN_CIRCLE("weixin_circle"),
    SHARE_MEDIA_QQ("qq"),
    SHARE_MEDIA_SMS("sms");

    private final String code;

    ShareMediaEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

package share;

/**
 * Where an invitation is shared to.
 */
public enum ShareMediaType {
    SHARE_MEDIA_WEIXIN("weixin"),
    SHARE_MEDIA_QQ("qq");

    private final String code;

    ShareMediaType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}

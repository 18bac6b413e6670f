// Stand-in for the Pangle/CSJ (ByteDance) ad SDK (com.bytedance.sdk.openadsdk.AdSlot): one ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    private final String codeId;
    private final boolean supportDeepLink;
    private final float expressViewAcceptedWidth;
    private final float expressViewAcceptedHeight;

    private AdSlot(Builder b) {
        codeId = b.codeId;
        supportDeepLink = b.supportDeepLink;
        expressViewAcceptedWidth = b.width;
        expressViewAcceptedHeight = b.height;
    }

    public String getCodeId() { return codeId; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public float getExpressViewAcceptedWidth() { return expressViewAcceptedWidth; }
    public float getExpressViewAcceptedHeight() { return expressViewAcceptedHeight; }

    /**
     * This stub keeps only the code id, deep-link flag and express view size; CSJ's real
     * AdSlot.Builder also takes image size, ad count and more.
     */
    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private float width;
        private float height;

        public Builder setCodeId(String codeId) { this.codeId = codeId; return this; }
        public Builder setSupportDeepLink(boolean v) { this.supportDeepLink = v; return this; }
        public Builder setExpressViewAcceptedSize(float width, float height) { this.width = width; this.height = height; return this; }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}

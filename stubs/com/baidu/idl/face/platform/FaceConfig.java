// Stand-in for the Baidu face-platform SDK (com.baidu.idl.face.platform.FaceConfig): the
// thresholds of face detection, quality checks and liveness. Plain values; the SDK that would use
// them is not here.
// The app's shrunk alias b_2 stands for this class (its getters: eS brightness, eT brightness max,
// eU blurness, eV occlusion, eW head pitch, eX head yaw, fj eye closed).
// A(float), F(boolean) and J(int) keep the caller's shrunk names: what they set cannot be told
// from the callers.
package com.baidu.idl.face.platform;

public class FaceConfig {
    private int minFaceSize = 200;
    private float notRGBFaceThreshold = 0.6f;
    private float brightnessValue = 82f;
    private float brightnessMaxValue = 220f;
    private float blurnessValue = 0.5f;
    private float occlusionValue = 0.5f;
    private int headPitchValue = 8;
    private int headYawValue = 8;
    private float eyeClosedValue = 0.7f;
    private int cacheImageNum = 3;
    private float scale = 1.0f;
    private float enlargeRatio = 1.5f;
    private int secType = 0;
    private float a;
    private boolean f;
    private int j;

    public int getMinFaceSize() { return minFaceSize; }
    public void setMinFaceSize(int minFaceSize) { this.minFaceSize = minFaceSize; }

    public float getNotRGBFaceThreshold() { return notRGBFaceThreshold; }
    public void setNotRGBFaceThreshold(float v) { this.notRGBFaceThreshold = v; }

    /** Lowest accepted face illumination. */
    public float getBrightnessValue() { return brightnessValue; }
    public void setBrightnessValue(float v) { this.brightnessValue = v; }

    /** Highest accepted face illumination. */
    public float getBrightnessMaxValue() { return brightnessMaxValue; }
    public void setBrightnessMaxValue(float v) { this.brightnessMaxValue = v; }

    public float getBlurnessValue() { return blurnessValue; }
    public void setBlurnessValue(float v) { this.blurnessValue = v; }

    /** Highest accepted occlusion of each face part. */
    public float getOcclusionValue() { return occlusionValue; }
    public void setOcclusionValue(float v) { this.occlusionValue = v; }

    public int getHeadPitchValue() { return headPitchValue; }
    public void setHeadPitchValue(int v) { this.headPitchValue = v; }

    public int getHeadYawValue() { return headYawValue; }
    public void setHeadYawValue(int v) { this.headYawValue = v; }

    public float getEyeClosedValue() { return eyeClosedValue; }
    public void setEyeClosedValue(float v) { this.eyeClosedValue = v; }

    public int getCacheImageNum() { return cacheImageNum; }
    public void setCacheImageNum(int v) { this.cacheImageNum = v; }

    public float getScale() { return scale; }
    public void setScale(float v) { this.scale = v; }

    public float getEnlargeRatio() { return enlargeRatio; }
    public void setEnlargeRatio(float v) { this.enlargeRatio = v; }

    /** 1: the encrypted face-security files must be present. */
    public int getSecType() { return secType; }
    public void setSecType(int v) { this.secType = v; }

    public void A(float v) { this.a = v; }

    public void F(boolean v) { this.f = v; }

    public void J(int v) { this.j = v; }
}

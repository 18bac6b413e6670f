// Stand-in for a Baidu face-platform model class (the face data a quality/liveness check reads),
// under the app's renamed package "model" with the caller's names: its real package and name
// cannot be told from the callers (liveness.ActionLiveInput stands for the same class).
package model;

import android.graphics.Rect;

public class ActionLiveInput {
    /** How much each face part is covered, 0..1. */
    public static class Occlusion {
        public float leftEye;
        public float rightEye;
        public float nose;
        public float mouth;
        public float leftCheek;
        public float rightCheek;
        public float chin;
    }

    private final float[] landmarks;
    private final float centerX;
    private final float centerY;
    private final float faceWidth;
    private final float pitch;
    private final float yaw;
    private final float blur;
    private final float illumination;
    private final Occlusion occlusion;

    public ActionLiveInput(float[] landmarks, float centerX, float centerY, float faceWidth, float pitch,
                           float yaw, float blur, float illumination, Occlusion occlusion) {
        this.landmarks = landmarks;
        this.centerX = centerX;
        this.centerY = centerY;
        this.faceWidth = faceWidth;
        this.pitch = pitch;
        this.yaw = yaw;
        this.blur = blur;
        this.illumination = illumination;
        this.occlusion = occlusion == null ? new Occlusion() : occlusion;
    }

    public float[] getLandmarks() { return landmarks; }
    public float getFaceWidth() { return faceWidth; }
    public float getPitch() { return pitch; }
    public float getYaw() { return yaw; }
    public float getBlur() { return blur; }
    public float getIllumination() { return illumination; }
    public Occlusion getOcclusion() { return occlusion; }

    /** How far (px) the face square reaches outside [frame]; 0 when it lies inside. */
    public int getOutOfFrameDistance(Rect frame) {
        float half = faceWidth / 2f;
        float out = Math.max(Math.max(frame.left - (centerX - half), (centerX + half) - frame.right),
                Math.max(frame.top - (centerY - half), (centerY + half) - frame.bottom));
        return (int) Math.max(0f, out);
    }
}

/*
 * Judges one camera frame's face against limits from a FaceConfig and returns the first failed
 * rule as a FaceStatusNewEnum, or OK. The limits cover size, framing, occlusion, head pose, blur
 * and brightness, plus eye closure in the gaze variant. checkFacePosition covers framing and size
 * only. checkFaceQuality tests framing, then hands off to checkQuality. checkFaceWithGaze runs the
 * quality rules plus eye state on a single input, without framing. Each quality pass restarts
 * qualityScore and adds one term per passed rule. In checkFacePosition and checkFaceQuality,
 * no-face, size and framing results go through updateRemindCode, which tracks in the stable flag
 * how long one reminder has persisted; reset clears all of this state.
 */
package face.quality;

import android.graphics.Rect;

import model.ActionLiveInput;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.c_2;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.main.facesdk.model.BDFaceGazeInfo;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

class FaceQualityChecker {

    private static final String TAG = "a";

    /**
     * Sum of per-rule terms from the latest checkQuality or checkFaceWithGaze call: 10 terms in
     * checkQuality with isShowMessage false, 3 with it true, and 12 in the gaze check when every
     * rule passes.
     */
    private float qualityScore;

    /**
     * Reminder seen on the previous updateRemindCode call; null after construction or reset, which
     * makes the next call treat any code as new.
     */
    private FaceStatusNewEnum lastRemindCode;

    /**
     * Time in milliseconds when lastRemindCode last changed; the stability timer counts from here.
     */
    private long mDuration = 0;
    /**
     * Becomes true once the same reminder has repeated for longer than c_2.rL milliseconds;
     * cleared when the reminder changes or on reset.
     */
    private boolean stable = false;

    public boolean isStable(){
        return stable;
    }

    public FaceQualityChecker() {

    }

    /**
     * Width above the preview width is too close, below 40% of it too far: with a 400-wide
     * preview, any face wider than 400 or narrower than 160 fails. Size is tested before the
     * out-of-frame distance, so a face that is both too large and off-frame reports too close.
     * Only input[0] is examined. OK returns without calling updateRemindCode, so stable keeps its
     * last value.
     */
    public FaceStatusNewEnum checkFacePosition(Rect previewRect, ActionLiveInput[] input) {
        FaceStatusNewEnum faceRetCode = FaceStatusNewEnum.OK;
        if (input == null || input.length <= 0 || input[0] == null) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        if (input[0].getFaceWidth() > previewRect.width()) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeTooClose;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        } else if (input[0].getFaceWidth() < previewRect.width() * 0.4f) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeTooFar;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }

        // how far the face reaches outside the preview frame
        int dir = input[0].getOutOfFrameDistance(previewRect);
        // A distance of 10 or less is tolerated; only a larger overhang is reported.
        if (dir > 10) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        faceRetCode = FaceStatusNewEnum.OK;
        return faceRetCode;
    }

    /**
     * A new or changed code restarts the timer and clears stable; the same code arriving again
     * after more than c_2.rL milliseconds sets stable. With a 1000 ms limit, TooFar at t=0 and
     * again at t=1200 leaves stable true, while a TooClose in between would restart the count.
     */
    private void updateRemindCode(FaceStatusNewEnum code) {
        if (lastRemindCode == null || lastRemindCode != code) {
            lastRemindCode = code;
            mDuration = System.currentTimeMillis();
            stable = false;
        }
        long time = System.currentTimeMillis();

        // After the block above, lastRemindCode always equals code, so this reduces to the
        // elapsed-time test.
        if (lastRemindCode == code && (time - mDuration) > c_2.rL){
            stable = true;
        }
    }

    /**
     * Unlike checkFacePosition, a null config also counts as no face, and the size check is
     * deferred to checkQuality, which tests too far before too close.
     */
    public FaceStatusNewEnum checkFaceQuality(ActionLiveInput[] input, Rect previewRect,boolean isShowMessage, FaceConfig config) {
        FaceStatusNewEnum faceRetCode = FaceStatusNewEnum.OK;
        if (input == null || input.length <= 0 || input[0] == null || config == null) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        // Framing is checked first, so an off-frame face reports BeyondPreviewFrame even when it
        // is also too small or too large.
        int dir = input[0].getOutOfFrameDistance(previewRect);
        if (dir > 10) {
            faceRetCode = FaceStatusNewEnum.DetectRemindCodeBeyondPreviewFrame;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        return checkQuality(input,previewRect,isShowMessage,config);
    }

    /**
     * Walks the rules in a fixed order and returns the first failure, so a face with both a
     * covered mouth and a turned head reports the mouth. Only input[0] is used, and config must be
     * non-null, which checkFaceQuality guarantees.
     */
    private FaceStatusNewEnum checkQuality(ActionLiveInput[] input, Rect previewRect,boolean isShowMessage, FaceConfig config) {
        FaceStatusNewEnum remindCode = FaceStatusNewEnum.OK;
        ActionLiveInput livenessModel = input[0];

        // Reset so the score describes only this frame; on an early failure it holds the terms of
        // the rules passed before it.
        qualityScore = 0;

        // remindCode starts as OK, which isErrorCode rejects, so the body is entered; every path
        // ends in a break, so it runs once and each break acts as an early exit.
        while (!isErrorCode(remindCode)) {
            // Occlusion rules and their score terms apply only when isShowMessage is false; when
            // true, checking starts at face size.
            if (!isShowMessage) {
                // Each region fails when its occlusion exceeds the shared limit; a passed region
                // adds 1 minus its occlusion, so 0.1 adds 0.9.
                if (livenessModel.getOcclusion().leftEye > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().leftEye);
                if (livenessModel.getOcclusion().rightEye > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().rightEye);
                if (livenessModel.getOcclusion().nose > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionNose;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().nose);
                if (livenessModel.getOcclusion().mouth > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionMouth;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().mouth);
                if (livenessModel.getOcclusion().leftCheek > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().leftCheek);
                if (livenessModel.getOcclusion().rightCheek > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().rightCheek);
                if (livenessModel.getOcclusion().chin > config.getOcclusionValue()) {
                    remindCode = FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour;
                    break;
                }
                qualityScore += (1 - livenessModel.getOcclusion().chin);
            }
            // Only the size failures update the reminder timer; pose, blur and light failures
            // return without touching stable.
            if (input[0].getFaceWidth() < previewRect.width() * 0.4f) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeTooFar;
                updateRemindCode(remindCode);
                break;
            }
            if (input[0].getFaceWidth() > previewRect.width()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeTooClose;
                updateRemindCode(remindCode);
                break;
            }

            // The upward bound is 4 above the configured pitch, so with a limit of 20 the pitch
            // must lie in -20..24; a pitch of 9 then adds (45-9)/45 = 0.8.
            if (livenessModel.getPitch() < -config.getHeadPitchValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodePitchOutofDownRange;
                break;
            } else if (livenessModel.getPitch() > config.getHeadPitchValue() + 4) {
                remindCode = FaceStatusNewEnum.DetectRemindCodePitchOutofUpRange;
                break;
            }
            qualityScore += ((45 - Math.abs(livenessModel.getPitch())) / 45);

            // Yaw bounds are symmetric: positive values beyond the limit report right, negative
            // ones left.
            if (livenessModel.getYaw() > config.getHeadYawValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
                break;
            } else if (livenessModel.getYaw() < -config.getHeadYawValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
                break;
            }
            qualityScore += ((45 - Math.abs(livenessModel.getYaw())) / 45);
            // A passed blur check adds 1 minus blur; the brightness checks below add nothing to
            // the score.
            if (livenessModel.getBlur() > config.getBlurnessValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeImageBlured;
                break;
            }
            qualityScore += (1 - livenessModel.getBlur());
            // Illumination must lie between the minimum and maximum brightness, inclusive at both
            // ends.
            if (livenessModel.getIllumination() < config.getBrightnessValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodePoorIllumination;
                break;
            }
            if (livenessModel.getIllumination() > config.getBrightnessMaxValue()) {
                remindCode = FaceStatusNewEnum.DetectRemindCodeMuchIllumination;
                break;
            }
            break;
        }
        return remindCode;
    }

    /**
     * Applies the same occlusion, pose, blur and brightness rules as checkQuality, without
     * framing, size or isShowMessage, and ends with eye-closure checks. Null arguments return
     * NoFaceDetected without calling updateRemindCode, so stable is untouched. Yaw left is tested
     * before right, the reverse of checkQuality; both bounds cannot fail at once, so results
     * match.
     */
    public FaceStatusNewEnum checkFaceWithGaze(ActionLiveInput input,
                                 BDFaceGazeInfo gazeInfo,
                                 FaceConfig config) {

        if (input == null || config == null || gazeInfo == null) {
            return FaceStatusNewEnum.DetectRemindCodeNoFaceDetected;
        }

        FaceStatusNewEnum result = FaceStatusNewEnum.OK;
        qualityScore = 0;

        if (input.getOcclusion().leftEye > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftEye;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().leftEye);
        if (input.getOcclusion().rightEye > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionRightEye;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().rightEye);
        if (input.getOcclusion().nose > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionNose;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().nose);
        if (input.getOcclusion().mouth > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionMouth;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().mouth);
        if (input.getOcclusion().leftCheek > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionLeftContour;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().leftCheek);
        if (input.getOcclusion().rightCheek > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionRightContour;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().rightCheek);
        if (input.getOcclusion().chin > config.getOcclusionValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeOcclusionChinContour;
            return result;
        }
        qualityScore += (1 - input.getOcclusion().chin);

        if (input.getPitch() < -config.getHeadPitchValue()) {
            result = FaceStatusNewEnum.DetectRemindCodePitchOutofDownRange;
            return result;
        } else if (input.getPitch() > config.getHeadPitchValue() + 4) {
            result = FaceStatusNewEnum.DetectRemindCodePitchOutofUpRange;
            return result;
        }
        qualityScore += ((45 - Math.abs(input.getPitch())) / 45);

        if (input.getYaw() < -config.getHeadYawValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeYawOutofLeftRange;
            return result;
        } else if (input.getYaw() > config.getHeadYawValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeYawOutofRightRange;
            return result;
        }
        qualityScore += ((45 - Math.abs(input.getYaw())) / 45);

        if (input.getBlur() > config.getBlurnessValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeImageBlured;
            return result;
        }
        qualityScore += (1 - input.getBlur());

        if (input.getIllumination() < config.getBrightnessValue()) {
            result = FaceStatusNewEnum.DetectRemindCodePoorIllumination;
            return result;
        }

        if (input.getIllumination() > config.getBrightnessMaxValue()) {
            result = FaceStatusNewEnum.DetectRemindCodeMuchIllumination;
            return result;
        }

        // A closed eye fails only when its confidence exceeds the eye-closed limit. A
        // low-confidence closed eye adds 1 minus confidence, so 0.3 adds 0.7, and any other gaze
        // adds the confidence itself.
        if (gazeInfo.leftEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE
                && gazeInfo.leftEyeConf > config.getEyeClosedValue()) {
            return FaceStatusNewEnum.DetectRemindCodeLeftEyeClosed;
        }else if (gazeInfo.leftEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE){
            qualityScore += (1- gazeInfo.leftEyeConf);
        }else {
            qualityScore += gazeInfo.leftEyeConf;
        }

        // The right eye is checked only after the left passes, so both eyes closed reports the
        // left.
        if (gazeInfo.rightEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE
                && gazeInfo.rightEyeConf > config.getEyeClosedValue()){
            return FaceStatusNewEnum.DetectRemindCodeRightEyeClosed;
        }else if (gazeInfo.rightEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE){
            qualityScore += (1- gazeInfo.rightEyeConf);
        }else {
            qualityScore += gazeInfo.rightEyeConf;
        }

        // result is still OK here, since every failure above returns directly.
        return result;
    }

    /**
     * OK and any code not listed return false; this serves only as the entry test of the loop in
     * checkQuality.
     */
    private boolean isErrorCode(FaceStatusNewEnum code) {
        switch (code) {
            case DetectRemindCodePoorIllumination: {
                return true;
            }
            case DetectRemindCodeImageBlured: {
                return true;
            }
            case DetectRemindCodeOcclusionLeftEye: {
                return true;
            }
            case DetectRemindCodeOcclusionRightEye: {
                return true;
            }
            case DetectRemindCodeOcclusionNose: {
                return true;
            }
            case DetectRemindCodeOcclusionMouth: {
                return true;
            }
            case DetectRemindCodeOcclusionLeftContour: {
                return true;
            }
            case DetectRemindCodeOcclusionRightContour: {
                return true;
            }
            case DetectRemindCodeOcclusionChinContour: {
                return true;
            }
            case DetectRemindCodeTooFar: {
                return true;
            }
            case DetectRemindCodeTooClose: {
                return true;
            }
            case DetectRemindCodeNoFaceDetected: {
                return true;
            }
            case DetectRemindCodePitchOutofUpRange: {
                return true;
            }
            case DetectRemindCodePitchOutofDownRange: {
                return true;
            }
            case DetectRemindCodeYawOutofLeftRange: {
                return true;
            }
            case DetectRemindCodeYawOutofRightRange: {
                return true;
            }
        }
        return false;
    }

    /**
     * Reflects whichever check ran last, and stays 0 until a quality check runs after construction
     * or reset.
     */
    public float getQualityScore(){
        return qualityScore;
    }

    /**
     * Restores the state of a fresh instance; a null lastRemindCode makes the next reminder start
     * a new timer.
     */
    public void reset(){
        mDuration = 0;
        stable = false;
        lastRemindCode = null;
        qualityScore = 0 ;
    }
}

package face.quality;

import android.graphics.Rect;

import liveness.ActionLiveInput;
import com.baidu.idl.face.platform.b_2;
import com.baidu.idl.face.platform.c_2;
import com.baidu.idl.face.platform.e_2;
import com.baidu.idl.main.facesdk.model.BDFaceGazeInfo;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

class FaceQualityChecker {

    private static final String TAG = "a";

    private float qualityScore;

    private e_2 lastRemindCode;

    private long mDuration = 0;
    private boolean stable = false;

    public boolean isStable(){
        return stable;
    }

    public FaceQualityChecker() {

    }

    /**
     * Checks run in this order: no face, then too close, then too far, then out of frame. Each
     * failure is recorded for the stability timer.
     */
    public e_2 checkFacePosition(Rect previewRect, ActionLiveInput[] input) {
        e_2 faceRetCode = e_2.OK;
        if (input == null || input.length <= 0 || input[0] == null) {
            faceRetCode = e_2.DetectRemindCodeNoFaceDetected;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        // A face is accepted between 40% and 100% of the preview width. For a 480 px preview that
        // is 192 to 480 px.
        if (input[0].getFaceWidth() > previewRect.width()) {
            faceRetCode = e_2.DetectRemindCodeTooClose;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        } else if (input[0].getFaceWidth() < previewRect.width() * 0.4f) {
            faceRetCode = e_2.DetectRemindCodeTooFar;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }

        // how far the face reaches outside the preview frame
        int dir = input[0].getOutOfFrameDistance(previewRect);
        // A reach of up to 10 outside the frame is still tolerated.
        if (dir > 10) {
            faceRetCode = e_2.DetectRemindCodeBeyondPreviewFrame;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        faceRetCode = e_2.OK;
        return faceRetCode;
    }

    /**
     * stable turns true only when the same code keeps arriving for longer than c_2.rL ms. A
     * different code restarts the timer and clears stable. Callers never pass OK, so an OK result
     * leaves lastRemindCode and stable as they were.
     */
    private void updateRemindCode(e_2 code) {
        if (lastRemindCode == null || lastRemindCode != code) {
            lastRemindCode = code;
            mDuration = System.currentTimeMillis();
            stable = false;
        }
        long time = System.currentTimeMillis();

        // The timer is measured from the first call with this code, not the previous one.
        if (lastRemindCode == code && (time - mDuration) > c_2.rL){
            stable = true;
        }
    }

    /**
     * A null config is treated the same as a missing face.
     */
    public e_2 checkFaceQuality(ActionLiveInput[] input, Rect previewRect,boolean isShowMessage, b_2 config) {
        e_2 faceRetCode = e_2.OK;
        if (input == null || input.length <= 0 || input[0] == null || config == null) {
            faceRetCode = e_2.DetectRemindCodeNoFaceDetected;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        int dir = input[0].getOutOfFrameDistance(previewRect);
        if (dir > 10) {
            faceRetCode = e_2.DetectRemindCodeBeyondPreviewFrame;
            updateRemindCode(faceRetCode);
            return faceRetCode;
        }
        return checkQuality(input,previewRect,isShowMessage,config);
    }

    /**
     * The first failing check decides the result. qualityScore keeps only the terms of the checks
     * passed before it, so after a failure it holds a partial sum.
     */
    private e_2 checkQuality(ActionLiveInput[] input, Rect previewRect,boolean isShowMessage, b_2 config) {
        e_2 remindCode = e_2.OK;
        ActionLiveInput livenessModel = input[0];

        qualityScore = 0;

        // The loop body always ends in a break, so it runs at most once and works as a block that
        // can be left early. The condition only passes on entry because remindCode starts as OK.
        while (!isErrorCode(remindCode)) {
            // When isShowMessage is true the seven occlusion checks are skipped, and their terms
            // are missing from the score. That gives a maximum of 3 instead of 10.
            if (!isShowMessage) {
                if (livenessModel.getOcclusion().leftEye > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionLeftEye;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().leftEye);
                if (livenessModel.getOcclusion().rightEye > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionRightEye;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().rightEye);
                if (livenessModel.getOcclusion().nose > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionNose;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().nose);
                if (livenessModel.getOcclusion().mouth > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionMouth;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().mouth);
                if (livenessModel.getOcclusion().leftCheek > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionLeftContour;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().leftCheek);
                if (livenessModel.getOcclusion().rightCheek > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionRightContour;
                    break;
                }

                qualityScore += (1 - livenessModel.getOcclusion().rightCheek);
                if (livenessModel.getOcclusion().chin > config.eV()) {
                    remindCode = e_2.DetectRemindCodeOcclusionChinContour;
                    break;
                }
                qualityScore += (1 - livenessModel.getOcclusion().chin);
            }
            // Only the two distance failures here feed the stability timer. Occlusion, pose, blur
            // and light failures leave lastRemindCode and stable untouched.
            if (input[0].getFaceWidth() < previewRect.width() * 0.4f) {
                remindCode = e_2.DetectRemindCodeTooFar;
                updateRemindCode(remindCode);
                break;
            }
            if (input[0].getFaceWidth() > previewRect.width()) {
                remindCode = e_2.DetectRemindCodeTooClose;
                updateRemindCode(remindCode);
                break;
            }

            // The pitch window is lopsided: with eW() = 10, pitch is accepted from -10 to 14.
            if (livenessModel.getPitch() < -config.eW()) {
                remindCode = e_2.DetectRemindCodePitchOutofDownRange;
                break;
            } else if (livenessModel.getPitch() > config.eW() + 4) {
                remindCode = e_2.DetectRemindCodePitchOutofUpRange;
                break;
            }
            // Pitch 9 adds (45 - 9) / 45 = 0.8. Beyond 45 degrees the term would turn negative.
            qualityScore += ((45 - Math.abs(livenessModel.getPitch())) / 45);

            if (livenessModel.getYaw() > config.eX()) {
                remindCode = e_2.DetectRemindCodeYawOutofRightRange;
                break;
            } else if (livenessModel.getYaw() < -config.eX()) {
                remindCode = e_2.DetectRemindCodeYawOutofLeftRange;
                break;
            }
            qualityScore += ((45 - Math.abs(livenessModel.getYaw())) / 45);
            if (livenessModel.getBlur() > config.eU()) {
                remindCode = e_2.DetectRemindCodeImageBlured;
                break;
            }
            qualityScore += (1 - livenessModel.getBlur());
            if (livenessModel.getIllumination() < config.eS()) {
                remindCode = e_2.DetectRemindCodePoorIllumination;
                break;
            }
            if (livenessModel.getIllumination() > config.eT()) {
                remindCode = e_2.DetectRemindCodeMuchIllumination;
                break;
            }
            // Illumination has no score term, so passing every check yields the full sum.
            break;
        }
        return remindCode;
    }

    /**
     * This check never touches the stability timer. It adds two eye terms, so the highest score is
     * 12.
     */
    public e_2 checkFaceWithGaze(ActionLiveInput input,
                                 BDFaceGazeInfo gazeInfo,
                                 b_2 config) {

        if (input == null || config == null || gazeInfo == null) {
            return e_2.DetectRemindCodeNoFaceDetected;
        }

        e_2 result = e_2.OK;
        // The score is rebuilt from zero on every call, so it only reflects the latest frame.
        qualityScore = 0;

        if (input.getOcclusion().leftEye > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionLeftEye;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().leftEye);
        if (input.getOcclusion().rightEye > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionRightEye;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().rightEye);
        if (input.getOcclusion().nose > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionNose;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().nose);
        if (input.getOcclusion().mouth > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionMouth;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().mouth);
        if (input.getOcclusion().leftCheek > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionLeftContour;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().leftCheek);
        if (input.getOcclusion().rightCheek > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionRightContour;
            return result;
        }

        qualityScore += (1 - input.getOcclusion().rightCheek);
        if (input.getOcclusion().chin > config.eV()) {
            result = e_2.DetectRemindCodeOcclusionChinContour;
            return result;
        }
        qualityScore += (1 - input.getOcclusion().chin);

        if (input.getPitch() < -config.eW()) {
            result = e_2.DetectRemindCodePitchOutofDownRange;
            return result;
        } else if (input.getPitch() > config.eW() + 4) {
            result = e_2.DetectRemindCodePitchOutofUpRange;
            return result;
        }
        qualityScore += ((45 - Math.abs(input.getPitch())) / 45);

        // Unlike checkQuality, the left yaw limit is tested before the right one. A face can't
        // fail both, so the result is the same.
        if (input.getYaw() < -config.eX()) {
            result = e_2.DetectRemindCodeYawOutofLeftRange;
            return result;
        } else if (input.getYaw() > config.eX()) {
            result = e_2.DetectRemindCodeYawOutofRightRange;
            return result;
        }
        qualityScore += ((45 - Math.abs(input.getYaw())) / 45);

        if (input.getBlur() > config.eU()) {
            result = e_2.DetectRemindCodeImageBlured;
            return result;
        }
        qualityScore += (1 - input.getBlur());

        if (input.getIllumination() < config.eS()) {
            result = e_2.DetectRemindCodePoorIllumination;
            return result;
        }

        if (input.getIllumination() > config.eT()) {
            result = e_2.DetectRemindCodeMuchIllumination;
            return result;
        }

        // A closed eye fails only when its confidence exceeds fj(). A less certain close adds 1 -
        // conf, so 0.3 adds 0.7. An open eye adds conf itself.
        if (gazeInfo.leftEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE
                && gazeInfo.leftEyeConf > config.fj()) {
            return e_2.DetectRemindCodeLeftEyeClosed;
        }else if (gazeInfo.leftEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE){
            qualityScore += (1- gazeInfo.leftEyeConf);
        }else {
            qualityScore += gazeInfo.leftEyeConf;
        }

        if (gazeInfo.rightEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE
                && gazeInfo.rightEyeConf > config.fj()){
            return e_2.DetectRemindCodeRightEyeClosed;
        }else if (gazeInfo.rightEyeGaze == BDFaceSDKCommon.BDFaceGazeDirection.BDFACE_GACE_DIRECTION_EYE_CLOSE){
            qualityScore += (1- gazeInfo.rightEyeConf);
        }else {
            qualityScore += gazeInfo.rightEyeConf;
        }

        return result;
    }

    /**
     * OK returns false here, as does any code not listed, such as BeyondPreviewFrame,
     * MuchIllumination or the eye-closed codes.
     */
    private boolean isErrorCode(e_2 code) {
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

    public float getQualityScore(){
        return qualityScore;
    }

    /**
     * This clears the timer, so the next code starts a fresh stability period.
     */
    public void reset(){
        mDuration = 0;
        stable = false;
        lastRemindCode = null;
        qualityScore = 0 ;
    }
}

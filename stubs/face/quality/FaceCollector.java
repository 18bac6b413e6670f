// Stand-in for the Baidu face-platform SDK's face collector (its detect strategy, renamed by the
// app into face.quality): it takes preview frames and hands back the best face images. Detection
// needs the SDK's licensed models, which are not here: the face licence always refuses, so a
// collection ends with "no face detected" and no images.
package face.quality;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.BestDetectImageCallback;
import com.baidu.idl.face.platform.FaceCollectCallback;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceDetectResult;
import com.baidu.idl.face.platform.FaceSdkManager;
import com.baidu.idl.face.platform.FaceStatusNewEnum;

import java.util.HashMap;

import model.DetectImage;

public class FaceCollector implements FaceCollectCallback {
    protected final Context context;
    protected FaceConfig config;
    protected int maxRetries;
    protected boolean mirrored;
    protected int frames;

    public FaceCollector(Context context) {
        this.context = context;
    }

    public void setConfig(FaceConfig config) {
        this.config = config;
    }

    @Override
    public void onBestImage(Rect srcImageSize, Rect previewSize, BestDetectImageCallback resultCallback) {
        if (resultCallback != null) {
            resultCallback.onBestDetectImageResult(noFace(), "", new HashMap<String, DetectImage>(),
                    new HashMap<String, DetectImage>());
        }
    }

    /** The result without licensed models: no face is ever found in the frames. */
    protected FaceDetectResult noFace() {
        String message = FaceSdkManager.getInstance().getInitFlag() ? "未检测到人脸" : "人脸识别授权未通过";
        return new FaceDetectResult(FaceStatusNewEnum.DetectRemindCodeNoFaceDetected, message);
    }

    @Override
    public void onFrame(byte[] frameData) {
        if (frameData != null) {
            frames++;
        }
    }

    @Override
    public void reset() {
        frames = 0;
    }

    @Override
    public void setMaxRetries(int maxRetry) {
        this.maxRetries = maxRetry;
    }

    @Override
    public void setMirrored(boolean isMirror) {
        this.mirrored = isMirror;
    }
}

// Stand-in for the Baidu face-platform SDK's action (liveness) collector, renamed by the app into
// face.quality: it asks for face actions (blink, open mouth, turn head) and hands back the best
// images. Without the SDK's licensed models no action is ever seen, so a collection ends with
// "no face detected", no images and no completed action.
package face.quality;

import android.content.Context;
import android.graphics.Rect;

import com.baidu.idl.face.platform.ActionCallback;
import com.baidu.idl.face.platform.BestImageCallback;
import com.baidu.idl.face.platform.FaceActionCollectCallback;
import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.LiveActionType;

import java.util.HashMap;
import java.util.List;

import model.DetectImage;

public class ActionCollector implements FaceActionCollectCallback {
    private final FaceCollector faces;
    private ActionCallback actionCallback;

    public ActionCollector(Context context) {
        faces = new FaceCollector(context);
    }

    public void setConfig(FaceConfig config) {
        faces.setConfig(config);
    }

    public void setActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    @Override
    public void onBestImage(List<LiveActionType> actionTypeList, Rect srcImageSize, Rect previewSize,
                            BestImageCallback resultCallback) {
        // The first action asked for is announced; it can never be completed without the models.
        if (actionCallback != null && actionTypeList != null && !actionTypeList.isEmpty()) {
            actionCallback.onAction(actionTypeList.get(0));
        }
        if (resultCallback != null) {
            String action = actionTypeList == null || actionTypeList.isEmpty() ? "" : actionTypeList.get(0).name();
            resultCallback.onBestImageResult(faces.noFace(), action, new HashMap<String, DetectImage>(),
                    new HashMap<String, DetectImage>(), 0);
        }
    }

    @Override
    public void onFrame(byte[] frameData) {
        faces.onFrame(frameData);
    }

    @Override
    public void reset() {
        faces.reset();
    }

    @Override
    public void setMaxRetries(int maxRetry) {
        faces.setMaxRetries(maxRetry);
    }

    @Override
    public void setMirrored(boolean isMirror) {
        faces.setMirrored(isMirror);
    }
}

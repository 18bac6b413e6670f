/*
 * Keeps one process-wide set of face engines behind a lazily built singleton. initLicense checks
 * the license, optionally runs the security check, then loads the detection, quality, crop,
 * action-live, gaze and mouth-mask models. Each load reports its own failure to the caller's
 * IInitCallback, and the mouth-mask load alone can report success. Afterwards trackFaces,
 * getMaskScore, gaze, checkActionLive and cropFace delegate to those engines, and the collector
 * factories hand the shared config and application context to new collectors. release() tears the
 * instance down, so the next getInstance starts over and needs initLicense again.
 */
package com.baidu.idl.face.platform;

import android.content.Context;
import android.graphics.Bitmap;

import com.baidu.idl.main.facesdk.FaceActionLive;
import com.baidu.idl.main.facesdk.FaceAuth;
import com.baidu.idl.main.facesdk.FaceCrop;
import com.baidu.idl.main.facesdk.FaceDetect;
import com.baidu.idl.main.facesdk.FaceGaze;
import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.FaceMouthMask;
import com.baidu.idl.main.facesdk.FaceSec;
import com.baidu.idl.main.facesdk.callback.Callback;
import com.baidu.idl.main.facesdk.model.BDFaceCropParam;
import com.baidu.idl.main.facesdk.model.BDFaceGazeInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;
import com.baidu.idl.main.facesdk.model.BDFaceSDKConfig;
import com.baidu.liantian.ac.LH;

import com.baidu.idl.face.platform.listener.IInitCallback;
import model.ActionLiveInput;
import utils.Base64Utils;
import utils.BitmapUtils;
import face.quality.ActionCollector;
import face.quality.FaceCollector;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 人脸SDK管理类
 */
public class FaceSdkManager {

    /**
     * 单例
     */
    private static volatile FaceSdkManager sharedInstance;

    /**
     * 初始化标示
     */
    private boolean initialized = false;
    /**
     * Set by the detect, quality, crop, action-live and gaze load callbacks when they return a
     * nonzero code, and reset at the start of initModels; the mouth-mask callback reads it to
     * decide whether to report success.
     */
    private boolean modelInitFailed = false;
    /**
     * Starts as a default FaceConfig. It is read when the models load (min face size, non-RGB
     * threshold), in initLicense (secType), in cropFace (enlarge ratio) and by each new collector.
     */
    private FaceConfig config = new FaceConfig();
    private FaceAuth faceAuth = new FaceAuth();
    /**
     * These engines stay null until initModels runs after a successful license check, and most
     * delegate methods below use them without a null check, so initialization must finish first.
     */
    private FaceDetect faceDetect;
    private FaceCrop faceCrop;
    private FaceActionLive faceActionLive;
    private FaceMouthMask faceMouthMask;
    private FaceGaze faceGaze;
    private FaceSec faceSec;
    private Context mContext;

    /**
     * Logging and core run mode are set once per instance, before any initLicense call can reach
     * faceAuth.
     */
    private FaceSdkManager() {
        faceAuth.setActiveLog(BDFaceSDKCommon.BDFaceLogInfo.BDFACE_LOG_TYPE_DEBUG, 1);
        faceAuth.setCoreConfigure(BDFaceSDKCommon.BDFaceCoreRunMode.BDFACE_LITE_POWER_NO_BIND, 4);
        faceSec = new FaceSec();
    }

    /**
     * 获取对象唯一实例
     * @return FaceSdkManager
     */
    public static FaceSdkManager getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner check stops two threads that both saw null from each building one, and the
        // volatile field makes the fully built object visible to other threads.
        if (sharedInstance == null) {
            synchronized (FaceSdkManager.class) {
                if (sharedInstance == null) {
                    sharedInstance = new FaceSdkManager();
                }
            }
        }
        return sharedInstance;
    }

    /**
     * SDK初始化
     * @param context          Application's context
     * @param licenseId        授权文件ID
     * @param finishCallback   初始化完成回调接口
     */
    public void initLicense(final Context context, String licenseId,
                            final IInitCallback finishCallback) {
        // Delegates with an empty license path; all the logic lives in the four-argument overload.
        initLicense(context, licenseId, "", finishCallback);
    }

    /**
     * SDK初始化
     * @param context          Application's context
     * @param licenseId        授权文件ID
     * @param licensePath      授权文件路径
     * @param finishCallback   初始化完成回调接口
     */
    public void initLicense(final Context context, String licenseId, String licensePath,
                            final IInitCallback finishCallback) {

        // Keeping the application context means the long-lived singleton holds no reference to a
        // shorter-lived component such as an Activity; collectors and the gaze and mouth-mask
        // loads use this field.
        mContext = context.getApplicationContext();

        // 第一步，初始化License，并判断授权情况
        faceAuth.initLicense(context, licenseId, licensePath, false,
                new Callback() {
                    @Override
                    public void onResponse(int code, String msg) {
                        // 授权成功后，加载模型
                        if (code == 0) {
                            // When secType is 1, faceSec.i must return 0 or the caller gets code
                            // -1 and no model is loaded, so initialized stays false.
                            if (config.getSecType() == 1) {
                                int result = faceSec.i(mContext);
                                if (result != 0) {
                                    if (finishCallback != null) {
                                        finishCallback.initFailure(-1, "缺少加密文件");
                                    }
                                    return;
                                }
                            }
                            // Models load only after a license code of 0; initModels gets the
                            // caller's context, not the application context.
                            initModels(context, finishCallback);

                        } else {
                            // A nonzero license code and its message are forwarded unchanged, and
                            // no model is loaded.
                            if (finishCallback != null) {
                                finishCallback.initFailure(code, msg);
                            }
                        }
                    }
                });
    }

    /**
     * SDK 模型初始化
     *
     * @param context
     * @param finishCallback
     */
    private void initModels(final Context context, final IInitCallback finishCallback) {
        faceDetect = new FaceDetect();
        // Clearing the flag lets a retried initialization succeed even though an earlier attempt
        // set it.
        modelInitFailed = false;
        faceCrop = new FaceCrop();
        faceActionLive = new FaceActionLive();
        faceMouthMask = new FaceMouthMask();
        faceGaze = new FaceGaze();

        // Built from the two FaceConfig values below, plus seven quality checks that are always
        // switched on whatever the config says.
        BDFaceSDKConfig mFaceBDFaceSDKConfig = new BDFaceSDKConfig();

        // 设置最小人脸尺寸
        mFaceBDFaceSDKConfig.minFaceSize = config.getMinFaceSize();
        // 设置非RGB人脸阈值
        mFaceBDFaceSDKConfig.notRGBFaceThreshold = config.getNotRGBFaceThreshold();

        mFaceBDFaceSDKConfig.isMouthClose = true;
        mFaceBDFaceSDKConfig.isEyeClose = true;
        mFaceBDFaceSDKConfig.isCropFace = true;
        mFaceBDFaceSDKConfig.isCheckBlur = true;
        mFaceBDFaceSDKConfig.isIllumination = true;
        mFaceBDFaceSDKConfig.isOcclusion = true;
        mFaceBDFaceSDKConfig.isHeadPose = true;

        // The config is handed over before initModel; the values are copied into it here, so later
        // config changes do not reach this detector.
        faceDetect.loadConfig(mFaceBDFaceSDKConfig);

        // 第二步，加载模型
        faceDetect.initModel(context, "detect/detect_rgb-customized-pa-faceid4_0.model.int8-0.0.6.1",  //检测模型
                "align/align_rgb-customized-ca-paddle_6_4_0_1.model.float32-6.4.0.2",                   //关键点模型
                BDFaceSDKCommon.DetectType.DETECT_VIS,                                                  //检测类型  可见光
                BDFaceSDKCommon.AlignType.BDFACE_ALIGN_TYPE_RGB_ACCURATE,                               //对齐类型
                new Callback() {
                    // Each load callback reports its own failure, so a caller can receive
                    // initFailure several times in one initialization if several models fail.
                    @Override
                    public void onResponse(int i, String s) {
                        if (i != 0){
                            modelInitFailed = true;
                            if (finishCallback != null) {
                                finishCallback.initFailure(i, s);
                            }
                        }
                    }
                });
        // 设置人脸质量模型
        faceDetect.initQuality(context, "blur/blur-customized-pa-faceid5_0.model.int8-3.0.4.2",
                "occlusion/occlusion-customized-pa-mobile.model.float32-2.0.4.1",
                new Callback() {
                    @Override
                    public void onResponse(int i, String s) {
                        if (i != 0) {
                            modelInitFailed = true;
                            if (finishCallback != null){
                                finishCallback.initFailure(i, s);
                            }
                        }
                    }
                });
        // 初始化抠图模型
        faceCrop.initFaceCrop(new Callback() {
            @Override
            public void onResponse(int i, String s) {
                if (i != 0) {
                    modelInitFailed = true;
                    if (finishCallback != null) {
                        finishCallback.initFailure(i, s);
                    }
                }
            }
        });
        // 设置动作活体模型
        faceActionLive.initActionLiveModel(context, "gaze/gaze-customized-pa-model.model.float32-1.0.3.1",
                "mouth_close/mouth-customized-pa-mobile.model.float32-1.0.2.1",
                new Callback() {
                    @Override
                    public void onResponse(int i, String s) {
                        if (i != 0) {
                            modelInitFailed = true;
                            if (finishCallback != null) {
                                finishCallback.initFailure(i, s);
                            }
                        }

                    }
                });

        // gaze() depends on this engine. It loads the same gaze model file that the action-live
        // engine loaded above.
        faceGaze.initModel(mContext, "gaze/gaze-customized-pa-model.model.float32-1.0.3.1", new Callback() {
            @Override
            public void onResponse(int i, String s) {
                if (i != 0) {
                    modelInitFailed = true;
                    if (finishCallback != null){
                        finishCallback.initFailure(i, s);
                    }
                }
            }
        });

        faceMouthMask.initModel(mContext, "mouth_mask/mouth_mask-customized-pa-paddle_lite.model.float32-1.0.6.1",
                new Callback() {
                    @Override
                    public void onResponse(int i, String s) {
                        // A mouth-mask failure does not set modelInitFailed, but the i == 0 test
                        // below still keeps it from reporting success.
                        if (i != 0) {
                            if (finishCallback != null){
                                finishCallback.initFailure(i, s);
                            }
                        }
                        // Success is reported only from this last load when no earlier load
                        // failed, and initialized becomes true here.
                        if (i == 0 && !modelInitFailed){
                            initialized = true;
                            if (finishCallback != null){
                                finishCallback.initSuccess();
                            }
                        }
                    }
                });
    }



    /**
     * 获取人脸配置对象
     * @return FaceConfig
     */
    public FaceConfig getConfig() {
        // Returns the live object, not a copy, so changes made by the caller are seen by later
        // cropFace calls and by collectors created afterwards.
        return config;
    }

    /**
     * 设置人脸配置对象
     * @param config 人脸配置对象
     */
    public void setConfig(FaceConfig config) {
        // Only replaces the reference: a detector already loaded keeps the earlier values, and
        // existing collectors keep the config object they were given.
        this.config = config;
    }

    /**
     * 获取初始化状态
     * @return 是否初始化（true: 已初始化, false: 未初始化）
     */
    public boolean getInitFlag() {
        // True only after the mouth-mask load succeeded with no earlier failure flagged; release()
        // sets it back to false.
        return initialized;
    }

    /**
     * 反初始化算法SDK接口，清理内存
     */
    public static void release() {
        // Locks the same monitor as getInstance so a concurrent first call cannot interleave.
        // Dropping the reference last makes the next getInstance build a fresh, uninitialized
        // manager.
        synchronized (FaceSdkManager.class) {
            if (sharedInstance != null) {
                sharedInstance.initialized = false;
                sharedInstance.mContext = null;
                sharedInstance.releaseModels();
                sharedInstance = null;
            }
        }
    }

    /**
     * 反初始化算法SDK接口，清理内存
     */
    private void releaseModels() {
        // The null checks cover a release when initModels never ran, for example after a license
        // failure.
        if (faceDetect != null) {
            faceDetect.uninitModel();
        }
        if (faceCrop != null) {
            faceCrop.uninitFaceCrop();
        }
        if (faceActionLive != null) {
            faceActionLive.uninitActionLiveModel();
        }

        if (config != null) {
            config = null;
        }
    }

    /**
     * 获取版本信息
     * @return String
     */
    public static String getVersion() {
        return "4.6.0.5";
    }

    /**
     * 新建SDK采集器
     * @return FaceCollectCallback
     */
    public FaceCollectCallback newFaceCollector() {
        // Gets mContext, which is null if initLicense has not run, plus the current config object.
        FaceCollector mCollector = new FaceCollector(mContext);
        mCollector.setConfig(config);
        return mCollector;
    }

    /**
     * 新建SDK动作采集器
     *
     * @param callback 动作事件回调接口
     * @return FaceActionCollectCallback
     */
    public FaceActionCollectCallback newActionCollector(ActionCallback callback) {
        // The action callback and config are set before the collector is returned, so it has both
        // from its first use.
        ActionCollector collector = new ActionCollector(mContext);
        collector.setActionCallback(callback);
        collector.setConfig(config);
        return collector;
    }

    /**
     * 获取活体所需的licence中的li
     * @param context
     * @param type    活体设备类型
     * @return li
     */
    public String getLicenseInfo(Context context, int type) {
        String liString = LH.gzfi(context, null, type, null);
        return liString;
    }

    /**
     * 人脸跟踪
     *
     * @param image 图像对象参数实例(BDImage对象)
     *
     * @return 人脸对象集合
     */
    public FaceInfo[] trackFaces(BDFaceImageInstance image) {
        // Always tracks with the visible-light type, matching the DETECT_VIS model loaded in
        // initModels.
        return faceDetect.track(BDFaceSDKCommon.DetectType.DETECT_VIS, image);
    }

    /**
     * 口罩检测
     *
     * @param image    图像对象参实例(BDImage对象)
     * @param infos    人脸对象数组
     * @return 口罩检测分数，检测失败返回 -1
     */
    public float getMaskScore(BDFaceImageInstance image, FaceInfo[] infos) {
        // Scores every face in infos but returns only the first score, so with several faces the
        // result describes infos[0]; a null result from the engine gives -1.
        float[] maskScores = faceMouthMask.checkMask(image, infos);
        if (null == maskScores) {
            return -1;
        }
        return maskScores[0];
    }

    public BDFaceGazeInfo gaze(BDFaceImageInstance image, float[] landmarks) {
        // Null inputs return null at once instead of reaching the gaze engine.
        if (image == null || landmarks == null) {
            return null;
        }
        return faceGaze.gaze(image, landmarks);
    }

    /**
     * 动作活体检测
     *
     * @param liveType       检测类型
     * @param image          图像对象参实例(BDImage对象)
     * @param inputParams    输入参数集合
     * @param isEnd          自动检测活体是否结束
     *
     * @return 动作活体检测结果code
     */
    public int checkActionLive(BDFaceSDKCommon.BDFaceActionLiveType liveType,
                               BDFaceImageInstance image, ActionLiveInput inputParams,
                               AtomicInteger isEnd) {
        // inputParams must not be null because its landmarks are read here; isEnd is passed
        // through as is.
        return faceActionLive.actionLive(liveType, image, inputParams.getLandmarks(), isEnd);
    }

    /**
     * 清理人脸检测缓存数据
     */
    public void clearActionHistory() {
        // The null check lets this run before models load, or after a failed load, without a
        // NullPointerException.
        if(faceActionLive != null) {
            faceActionLive.clearHistory();
        }
    }

    /**
     * 抠图
     * @param image            图像对象实例（BDImage对象）
     * @param landmarks        关键点数组
     * @param height           输出截图的高度
     * @param width            输出截图的宽度
     *
     * @return 抠图结果，越界时返回 null
     */
    public BDFaceImageInstance cropFace(BDFaceImageInstance image, float[] landmarks,
                                        int height, int width) {
        // A new parameter object on each call: forehead and chin extend are fixed, the enlarge
        // ratio comes from the current config, and the output size comes from the arguments.
        BDFaceCropParam mFaceCropParam = new BDFaceCropParam();

        mFaceCropParam.foreheadExtend = 0.22222222f;    //头顶扣取比例
        mFaceCropParam.chinExtend = 0.11111111f;        //下巴扣取比例
        mFaceCropParam.enlargeRatio = getConfig().getEnlargeRatio();
        mFaceCropParam.height = height;
        mFaceCropParam.width = width;


        BDFaceImageInstance bitmap;
        // The boundary check uses the same image, landmarks and parameters; a null from it means
        // the crop would go outside the image, so null is returned and no crop is attempted.
        if (faceCrop.cropFaceByLandmarkIsOutofBoundary(image, landmarks, mFaceCropParam) == null){
            return null;
        }
        bitmap = faceCrop.cropFaceByLandmarkParam(image, landmarks, mFaceCropParam);

        return bitmap;
    }

    /**
     * 图片进行缩放
     *
     * @param origin   原始图片
     * @param newWidth 缩放后宽度
     * @param newHeight 缩放后高度
     * @return
     */
    public Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        return BitmapUtils.scale(origin, newWidth, newHeight);
    }

    /**
     * 旋转Bitmap
     *
     * @param b
     * @param degrees
     * @return Bitmap
     */
    public Bitmap rotateBitmap(Bitmap b, float degrees) {
        // Degrees are rounded to a whole number first: 89.6 becomes 90, and Math.round rounds
        // halves upward, so 45.5 becomes 46 and -45.5 becomes -45.
        return BitmapUtils.rotate(b, Math.round(degrees));
    }

    /**
     * Bitmap to byte array
     *
     * @param bitmap
     * @param quality
     * @return
     */
    public byte[] bitmapToBytes(Bitmap bitmap, int quality) {
        return BitmapUtils.toBytes(bitmap, quality);
    }

    /**
     * base64 encode
     *
     * @param source
     * @return
     */
    public String encodeBase64(byte[] source) {
        return Base64Utils.encodeToString(source, 2);
    }

    /**
     * 加密
     *
     * @param bytes
     * @return
     */
    public String encryptBytes(byte[] bytes) {
        return faceSec.e(bytes);
    }
}

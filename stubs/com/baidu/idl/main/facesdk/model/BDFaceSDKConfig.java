// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Detection options handed to FaceDetect.loadConfig.
package com.baidu.idl.main.facesdk.model;

public class BDFaceSDKConfig {
    public int minFaceSize = 60;
    public float notRGBFaceThreshold = 0.5f;
    public boolean isMouthClose;
    public boolean isEyeClose;
    public boolean isCropFace;
    public boolean isCheckBlur;
    public boolean isIllumination;
    public boolean isOcclusion;
    public boolean isHeadPose;
}

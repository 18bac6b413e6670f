// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Where each eye looks, with the confidence of it.
package com.baidu.idl.main.facesdk.model;

public class BDFaceGazeInfo {
    public BDFaceSDKCommon.BDFaceGazeDirection leftEyeGaze;
    public BDFaceSDKCommon.BDFaceGazeDirection rightEyeGaze;
    public float leftEyeConf;
    public float rightEyeConf;
}

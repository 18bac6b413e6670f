// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// One face found by FaceDetect.track (never produced here: no model loads).
package com.baidu.idl.main.facesdk;

public class FaceInfo {
    public float[] landmarks;
    public float centerX;
    public float centerY;
    public float width;
    public float height;
    public float pitch;
    public float yaw;
    public float roll;
}

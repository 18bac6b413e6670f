// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
package com.baidu.idl.main.facesdk.model;

public class BDFaceCropParam {
    public float foreheadExtend;
    public float chinExtend;
    public float enlargeRatio;
    public int height;
    public int width;
}

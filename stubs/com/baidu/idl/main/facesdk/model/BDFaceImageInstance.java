// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// An image handed to the face models: raw data, its size and pixel format.
package com.baidu.idl.main.facesdk.model;

public class BDFaceImageInstance {
    public byte[] data;
    public int height;
    public int width;
    public int imageType;

    public BDFaceImageInstance(byte[] data, int height, int width, int imageType) {
        this.data = data;
        this.height = height;
        this.width = width;
        this.imageType = imageType;
    }
}

// Stand-in for the Baidu face-platform SDK (com.baidu.idl.face.platform.listener.IInitCallback):
// the result of FaceSDKManager.initialize. The app's renamed aliases facesdk.InitCallback
// (onSuccess/onFailure) and listener.InitCallback (initSuccess/initFailure) stand for it.
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}

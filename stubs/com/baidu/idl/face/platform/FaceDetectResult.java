// Stand-in for the Baidu face-platform SDK (com.baidu.idl.face.platform), which is not available here.
// The outcome of a detection run handed to the best-image callbacks: its final state and message.
package com.baidu.idl.face.platform;

public class FaceDetectResult {
    private final FaceStatusNewEnum status;
    private final String message;

    public FaceDetectResult(FaceStatusNewEnum status, String message) {
        this.status = status;
        this.message = message;
    }

    public FaceStatusNewEnum getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}

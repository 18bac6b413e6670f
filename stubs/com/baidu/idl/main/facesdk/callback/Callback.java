// Stand-in for the Baidu Face offline SDK (com.baidu.idl.main.facesdk), which is not available here.
// Result of a licence or model call: code 0 is success, anything else an error with its message.
package com.baidu.idl.main.facesdk.callback;

public interface Callback {
    void onResponse(int code, String response);
}

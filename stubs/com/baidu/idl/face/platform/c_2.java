// Stand-in for the Baidu face-platform SDK (com.baidu.idl.face.platform), which is not available here.
// A face-platform constant holder whose real name cannot be told from the callers (the caller's
// shrunk names are kept). rL: how long, in ms, the same remind code must keep arriving before the
// face counts as stable.
package com.baidu.idl.face.platform;

public class c_2 {
    public static final long rL = 500L;
}

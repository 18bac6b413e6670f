// Stand-in for Luban (top.zibin.luban; top.zibin:Luban is not served by the registry). (The app's
// renamed aliases te.CompressListener, te.j and compress.CompressListener stand for it; j.a is
// onSuccess and j.b onError.)
package top.zibin.luban;

import java.io.File;

public interface OnNewCompressListener {
    void onStart();

    void onSuccess(String source, File compressFile);

    void onError(String source, Throwable e);
}

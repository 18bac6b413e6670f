package com.valvotra.app.comm.router;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.tools.ScanResult;

import java.util.List;

/** Screens outside the app's modules (sign-in by code, file preview, printing), opened from the modules. */
public interface IRouterExternalProvider extends IProvider {

    /** A scanned "device" code whose action is "login": signs in on the device. */
    void handleDeviceLogin(ScanResult scanResult);

    /** A scanned "web_login" code: signs in on the web page. */
    void handleWebLogin(ScanResult scanResult);

    /** A scanned "app_login" code: signs in on the other app. */
    void handleAppLogin(ScanResult scanResult);

    /** Prints the file of the given type at the path. */
    void openPrint(String type, String path);

    /** Shows the files (local paths or addresses); size is in the unit FileSizeUtils gives. */
    void openFiles(String title, double size, List<String> filePaths, FileTypeEnum fileType, String action);

    /** Shows a file the cloud prepared for preview. */
    void openFilePreview(PreviewFileProperty file, String fileName, double fileSize, String fileUrl,
                         String previewUrl, FileTypeEnum fileType, boolean editable);

    /** Shows a file the cloud prepared for preview, full screen if asked. */
    void openPreview(PreviewFileProperty file, String fileName, double fileSize, String fileUrl,
                     String previewUrl, FileTypeEnum fileType, boolean fullScreen);
}

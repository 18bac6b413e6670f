package com.valvotra.app.external;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.enums.FileTypeEnum;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.router.BaseRouterProvider;
import com.valvotra.app.comm.router.IRouterExternalProvider;
import com.valvotra.app.smartoffice.R;
import com.valvotra.app.smartoffice.data.bean.ScanLoginEnum;
import com.valvotra.app.smartoffice.ui.activity.FilePreviewActivity;
import com.valvotra.app.smartoffice.ui.fragment.tools.WebLoginFragmentArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sign-in by a scanned code goes to the main program's scan-login screen (as its home screen does
 * for the same code types); files are shown, and printed, by its file preview screen.
 */
@Route(path = "/external/routerExternalProviderImpl")
public class RouterExternalProviderImpl extends BaseRouterProvider implements IRouterExternalProvider {

    private Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public void handleDeviceLogin(ScanResult scanResult) {
        openScanLogin(ScanLoginEnum.DEVICE, scanResult);
    }

    @Override
    public void handleWebLogin(ScanResult scanResult) {
        openScanLogin(ScanLoginEnum.WEB, scanResult);
    }

    @Override
    public void handleAppLogin(ScanResult scanResult) {
        openScanLogin(ScanLoginEnum.APP, scanResult);
    }

    private void openScanLogin(ScanLoginEnum type, ScanResult scanResult) {
        openMainScreen(context, R.id.webLoginFragment,
                new WebLoginFragmentArgs(type.getCode(), toMainScanResult(scanResult)).toBundle());
    }

    /** The scan service's answer in the main program's form (parameters as text). */
    static com.valvotra.app.smartoffice.data.bean.ScanResult toMainScanResult(ScanResult scanResult) {
        Map<String, String> params = new HashMap<>();
        if (scanResult.getCode_param() != null) {
            for (Map.Entry<String, Object> entry : scanResult.getCode_param().entrySet()) {
                if (entry.getValue() != null) {
                    params.put(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
        }
        String codeType = scanResult.getCode_type() == null ? "" : scanResult.getCode_type();
        return new com.valvotra.app.smartoffice.data.bean.ScanResult(codeType, params);
    }

    /** The file at the path in the preview screen with its print button; printing returns to the main screen. */
    @Override
    public void openPrint(String type, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        FileTypeEnum fileType;
        if ("image".equalsIgnoreCase(type) || path.toLowerCase().matches(".*\\.((jpg)|(jpeg)|(png)|(bmp)|(webp))$")) {
            fileType = FileTypeEnum.IMAGE;
        } else if (path.toLowerCase().startsWith("http")) {
            fileType = FileTypeEnum.REMOTE_OFFICE_FILE;
        } else {
            fileType = FileTypeEnum.LOCAL_OFFICE_FILE;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(path);
        startPreview(fileName(path), 0, paths, fileType, "print", true);
    }

    @Override
    public void openFiles(String title, double size, List<String> filePaths, FileTypeEnum fileType, String action) {
        startPreview(title, size, new ArrayList<>(filePaths), fileType, action, false);
    }

    @Override
    public void openFilePreview(PreviewFileProperty file, String fileName, double fileSize, String fileUrl,
                                String previewUrl, FileTypeEnum fileType, boolean editable) {
        startPreview(fileName, fileSize, previewPaths(fileUrl, previewUrl, fileType), fileType, "", false);
    }

    /** The preview screen has one layout; full screen or not, the file is shown the same way. */
    @Override
    public void openPreview(PreviewFileProperty file, String fileName, double fileSize, String fileUrl,
                            String previewUrl, FileTypeEnum fileType, boolean fullScreen) {
        startPreview(fileName, fileSize, previewPaths(fileUrl, previewUrl, fileType), fileType, "", false);
    }

    /** Office files are shown from the address the cloud prepared for preview, when it gave one. */
    private static ArrayList<String> previewPaths(String fileUrl, String previewUrl, FileTypeEnum fileType) {
        ArrayList<String> paths = new ArrayList<>();
        if (fileType == FileTypeEnum.REMOTE_OFFICE_FILE && !TextUtils.isEmpty(previewUrl)) {
            paths.add(previewUrl);
        } else if (!TextUtils.isEmpty(fileUrl)) {
            paths.add(fileUrl);
        }
        return paths;
    }

    private static String fileName(String path) {
        int slash = path.lastIndexOf('/');
        return slash >= 0 ? path.substring(slash + 1) : path;
    }

    /** The extras FilePreviewActivity.launch writes; started in a task of its own (from the application). */
    private void startPreview(String name, double size, ArrayList<String> paths, FileTypeEnum fileType,
                              String action, boolean isNeedToMain) {
        Intent intent = new Intent(context, FilePreviewActivity.class);
        intent.putExtra("key_file_name", name);
        intent.putExtra("key_file_size", size);
        intent.putStringArrayListExtra("key_file_path", paths);
        intent.putExtra("key_file_type", com.valvotra.app.smartoffice.data.bean.FileTypeEnum.valueOf(fileType.name()));
        intent.putExtra("key_action_type", action == null ? "" : action);
        intent.putExtra("isNeedToMain", isNeedToMain);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}

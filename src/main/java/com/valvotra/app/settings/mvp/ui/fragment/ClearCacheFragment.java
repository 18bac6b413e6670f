/*
 * Shows how much space the app's cache-like directories and its local file directory take, and
 * deletes either group on request. initData fixes five directory paths and prints both sizes. The
 * click listener runs each deletion on an RxJava io thread and handles the result on the main
 * thread, where a progress dialog is shown and then hidden, a toast reports the outcome and the
 * shown size is refreshed. The five path fields are shared state: calculateCacheSize and the cache
 * deletion both read them, so initData must run before either.
 */
package com.valvotra.app.settings.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.SimpleFragment;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.commom.utils.tool.media.FileUtil;
import com.valvotra.app.commom.utils.tool.media.FileInfoUtil;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.settings.R;
import com.valvotra.app.settings.mvp.ui.SettingContentActivity;
import com.valvotra.app.uikit.utils.ProgressUtil;

import common.util.ToastUtils2;

import listener.SingleClickListener;

import java.io.File;
import java.text.DecimalFormat;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.observers.DisposableObserver;

/**
 * 清理缓存
 */

public class ClearCacheFragment extends SimpleFragment {

    private TextView    cacheSizeView;
    private TextView    fileSizeView;

    /**
     * These five locations are measured and deleted together as the cache. All are assigned in
     * initData and are null before it runs.
     */
    private String cacheDirPath;
    private String appFilesDirPath;
    private String printTaskDirPath;
    private String webviewDirPath;
    private String deviceDirPath;



    /**
     * Casts the host, so this fragment only works inside SettingContentActivity. Any other host
     * makes the cast throw ClassCastException.
     */
    public SettingContentActivity getSettingActivity(){
        return ((SettingContentActivity)getActivity());
    }

    /**
     * Other screens open this one by starting SettingContentActivity with the int extra
     * key_fragment set to 24.
     */
    public static void startClearCache(Context context){
        Intent intent = new Intent();
        intent.putExtra("key_fragment", 24);
        intent.setClass(context, SettingContentActivity.class);
        context.startActivity(intent);
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getSettingActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.settings_fragment_clear_cache;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar("一键清理",true);
        cacheSizeView   =mContentActivity.findViewById(R.id.tv_cache_size);
        fileSizeView    =mContentActivity.findViewById(R.id.tv_file_size);
        // Both buttons get the same listener, so the click handler has to tell them apart by view
        // id.
        mContentActivity.findViewById(R.id.tv_clear_cache).setOnClickListener(this);
        mContentActivity.findViewById(R.id.tv_clear_file).setOnClickListener(this);

    }

    @Override
    public void initData() {
        // Needs initView to have assigned the two text views first, since the size lines below
        // write to them. getDir creates its directory if it is missing. For printTask, only the
        // inner printTask folder inside that directory is measured and deleted, while the webview
        // and device entries cover the whole getDir directory. The app files path ends in a slash
        // and points at an app folder under the internal files directory.
        cacheDirPath            = mContentActivity.getCacheDir().getPath();
        appFilesDirPath         = mContentActivity.getFilesDir().getPath()+"/app/";
        printTaskDirPath        = mContentActivity.getDir("printTask", Context.MODE_PRIVATE).getPath()+File.separator+"printTask";
        webviewDirPath          = mContentActivity.getDir("webview", Context.MODE_PRIVATE).getPath();
        deviceDirPath           = mContentActivity.getDir("device", Context.MODE_PRIVATE).getPath();

        // Both sizes are computed synchronously on the main thread when the screen opens; the cache
        // size is computed again after the cache is cleared.
        cacheSizeView.setText(calculateCacheSize());
        // The local file directory is a fixed constant, unlike the five cache paths. It is
        // measured only here; after a file clear the label is set directly instead.
        fileSizeView.setText(FileInfoUtil.getFormattedSize(AppConstants.LOCAL_FILE_DIR));

    }

    // sizes are in KB
    private String calculateCacheSize(){
        // Adds the five directory sizes, each taken from FileInfoUtil.getSize with the same second
        // argument, into one KB total.
        double cacheSize            = 0;
        cacheSize  = cacheSize              + FileInfoUtil.getSize(cacheDirPath,2);
        cacheSize  = cacheSize              + FileInfoUtil.getSize(printTaskDirPath,2);
        cacheSize  = cacheSize              + FileInfoUtil.getSize(webviewDirPath,2);
        cacheSize  = cacheSize              + FileInfoUtil.getSize(deviceDirPath,2);
        cacheSize  = cacheSize              + FileInfoUtil.getSize(appFilesDirPath,2);
        // Picks the unit by thresholds on the KB total. Above 1048576 it divides by 1048576 and
        // shows GB; above 1024 it divides by 1024 and shows MB; otherwise it stays KB. For
        // example, 3072 gives 3.0MB, and exactly 1024 stays 1024.0KB. The #.0 pattern keeps one
        // decimal and drops a leading zero, so 0.5 prints .5KB and 0 prints .0KB.
        if (cacheSize > 1024*1024){
            return new DecimalFormat("#.0").format(cacheSize/(1024*1024))+"GB";
        }else if (cacheSize >1024){
            return new DecimalFormat("#.0").format(cacheSize/1024)+"MB";
        }
        return new DecimalFormat("#.0").format(cacheSize)+"KB";
    }

    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // One listener serves both buttons; views with any other id do nothing.
                int viewId = v.getId();
                if (viewId == R.id.tv_clear_cache){
                    // subscribeOn makes everything inside subscribe run on an io thread. An
                    // exception thrown by any step goes to onError instead of onComplete, and the
                    // steps after it are skipped. The two named databases are removed only after
                    // all five directories.
                    Observable.create(new ObservableOnSubscribe<Object>() {
                        @Override
                        public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                            FileUtil.deleteFile(new File(cacheDirPath));
                            FileUtil.deleteFile(new File(printTaskDirPath));
                            FileUtil.deleteFile(new File(webviewDirPath));
                            FileUtil.deleteFile(new File(deviceDirPath));
                            FileUtil.deleteFile(new File(appFilesDirPath));
                            mContentActivity.deleteDatabase("webview.db");
                            mContentActivity.deleteDatabase("webviewCache.db");
                            emitter.onComplete();
                        }
                    }).subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Object>() {
                        @Override
                        public void onStart() {
                            // onStart runs when subscribe is called, on the clicking main thread,
                            // so the progress dialog appears before any deletion starts.
                            super.onStart();
                            ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", true, null);
                        }

                        @Override
                        public void onNext(Object o) {

                        }

                        @Override
                        public void onComplete() {
                            ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", false, null);
                            ToastUtils2.showToast("清理成功");
                            // The cache label is measured again here, on the main thread, from the
                            // same five paths rather than being set to a fixed value.
                            cacheSizeView.setText(calculateCacheSize());
                            // onCacheCleared is called on both success and failure, so the
                            // provider hears of every clearing attempt.
                            RouterHelper.getProvider(IRouterSmartOfficeProvider.class).onCacheCleared();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils2.showToast("清理失败");
                            ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", false, null);
                            RouterHelper.getProvider(IRouterSmartOfficeProvider.class).onCacheCleared();
                        }
                    });

                }else if (viewId == R.id.tv_clear_file){
                    // Deleting local files asks for confirmation first; nothing is deleted unless
                    // onConfirm runs.
                    DialogHelper.Companion.createConfirmDialog(mContentActivity,"操作提醒","清理后将删除本地文件（图片、文件），以释放更多的存储空间，是否继续清理？",
                            "继续清理","取消",true, new DialogHelper.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            Observable.create(new ObservableOnSubscribe<Object>() {
                                @Override
                                public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                                    // Removes the whole local file directory on an io thread. If
                                    // it throws, the error goes to onError and onComplete is not
                                    // called.
                                    FileUtil.deleteFile(new File(AppConstants.LOCAL_FILE_DIR));
                                    emitter.onComplete();
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new DisposableObserver<Object>() {
                                @Override
                                public void onStart() {
                                    super.onStart();
                                    ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", true, null);
                                }

                                @Override
                                public void onNext(Object o) {

                                }

                                @Override
                                public void onComplete() {
                                    ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", false, null);
                                    ToastUtils2.showToast("清理成功");
                                    // The label is set to a fixed 0MB instead of being measured
                                    // again.
                                    fileSizeView.setText("0MB");
                                }

                                @Override
                                public void onError(Throwable e) {
                                    ToastUtils2.showToast("清理失败");
                                    ProgressUtil.displaySpecialProgress(mContentActivity, "正在清理请稍候...", false, null);
                                    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).onCacheCleared();
                                }
                            });
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show(getChildFragmentManager(),"");
                }
            }
        };
    }
}

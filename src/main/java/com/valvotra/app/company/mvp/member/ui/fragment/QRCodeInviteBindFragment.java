/*
 * Shows a QR code that invites people to activate, and lets the user share its content to QQ or
 * WeChat or save it as an image. initView builds the screen, then initData asks the TokenPresenter
 * for a token for the session's org. The answer comes back through showNotice, which keeps it in
 * qrcodeContent and draws the code. Both share actions and the save action read that field, so
 * before showNotice has run they work on an empty string. Saving needs write-storage permission:
 * without it the click stops, and onRequestPermissionsResult restarts the save once the grant
 * arrives.
 */
package com.valvotra.app.company.mvp.member.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.base.BaseFragment;
import com.valvotra.app.company.R;
import com.valvotra.app.company.mvp.GroupContentActivity;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.tools.utils.ImageSaver;
import com.valvotra.app.tools.utils.PermissionChecker;
import com.valvotra.app.tools.utils.ShareUtils;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import app.member.contract.GroupNoticeView;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import listener.SingleClickListener;

import company.presenter.TokenPresenter;

import qrcode.QrCodeUtils;

import session.UserSession;

import share.ShareMediaType;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.ble.ScreenUtils;

/**
 * 二维码邀请绑定界面
 */
public class QRCodeInviteBindFragment extends BaseFragment implements GroupNoticeView {

    /**
     * Looked up once in initView; showNotice writes into it, so showNotice must not run before
     * initView.
     */
    private ImageView qrcodeImage;
    /**
     * Holds the text encoded in the QR code. It starts empty and changes only when showNotice gets
     * a non-empty value, so sharing or saving before then uses an empty string.
     */
    private String qrcodeContent = "";

    @Override
    public MvpPresenter createPresenter() {
        return newPresenter();
    }

    @Override
    public AppCompatActivity getAppActivity() {
        return getGroupActivity();
    }

    /**
     * Opens this screen inside GroupContentActivity, choosing it through the "key_fragment" extra
     * set to 57. The context must be able to start an activity directly.
     */
    public static void launch(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, GroupContentActivity.class);
        intent.putExtra("key_fragment", 57);
        context.startActivity(intent);
    }

    public GroupContentActivity getGroupActivity() {
        return (GroupContentActivity) getActivity();
    }

    @Override
    public int getRootViewId() {
        return R.layout.fragment_qrcode_invite_bind;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initBlueSingleTitleToolbar("二维码邀请激活", true);
        // Views are found through the host activity rather than the fragment's own root, so the
        // layout ids must be unique in the activity's whole view tree.
        qrcodeImage = mContentActivity.findViewById(R.id.qrcode_iv);
        // Each call builds a new SingleClickListener, so every icon and its label gets its own
        // instance, and they all route through the same id switch.
        mContentActivity.findViewById(R.id.iv_share_to_qq).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.tv_share_to_qq).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.iv_share_to_wechat).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.tv_share_to_wechat).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.iv_save).setOnClickListener(getSingleClickListener());
        mContentActivity.findViewById(R.id.tv_save).setOnClickListener(getSingleClickListener());
        TextView groupName = mContentActivity.findViewById(R.id.qrcode_group_name);
        // The group name comes from the stored session, not from the token request, so it shows
        // even when fetching the token fails.
        String name = UserSession.getGroupName(mContentActivity);
        groupName.setText(name);
    }

    @Override
    public void initBlueSingleTitleToolbar(String title, boolean showHome) {
        super.initBlueSingleTitleToolbar(title, showHome);
        // Replaces whatever navigation handler the base toolbar set up, so the back arrow closes
        // the whole host activity instead of popping a fragment.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((GroupContentActivity) mContentActivity).finish();
            }
        });
    }

    @Override
    public void initData() {
        // Holds a single entry, so its capacity is 1. The presenter is expected to answer through
        // showNotice or showError.
        Map<String, Object> request = new HashMap<>(1);
        request.put("org_id", UserSession.getOrgId(mContentActivity));
        ((TokenPresenter) presenter).fetchToken(request);
    }

    /**
     * The icon and the text of each action share one branch, so tapping either does the same
     * thing.
     */
    @Override
    public SingleClickListener getSingleClickListener() {
        return new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                int id = view.getId();
                if (id == R.id.iv_share_to_qq || id == R.id.tv_share_to_qq) {
                    // Sends the QR content itself as the share link, with a fixed title,
                    // description and thumbnail URL. Any error from the share SDK is shown as "QQ
                    // not installed", whatever its real cause.
                    ShareUtils.share(mContentActivity, "邀请激活",
                            "激活后即可通过Acme办公使用智能设备", qrcodeContent,
                            "https://static.acme.example/images/logos/logo_64.png"
                            , ShareMediaType.SHARE_MEDIA_QQ.getCode(), new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                // Start, result and cancel are ignored; only an error gives the
                                // user feedback.
                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Toasty.normal(mContentActivity,"未安装QQ").show();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                } else if (id == R.id.iv_share_to_wechat || id == R.id.tv_share_to_wechat) {
                    // Mirrors the QQ branch but targets WeChat; any error is reported as "WeChat
                    // not installed".
                    ShareUtils.share(mContentActivity, "邀请激活",
                            "激活后即可通过Acme办公使用智能设备", qrcodeContent,
                            "https://static.acme.example/images/logos/logo_64.png"
                            , ShareMediaType.SHARE_MEDIA_WEIXIN.getCode(), new UMShareListener() {
                                @Override
                                public void onStart(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onResult(SHARE_MEDIA share_media) {

                                }

                                @Override
                                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                    Toasty.normal(mContentActivity,"未安装微信").show();
                                }

                                @Override
                                public void onCancel(SHARE_MEDIA share_media) {

                                }
                            });
                } else if (id == R.id.iv_save || id == R.id.tv_save) {
                    // When permission is missing the click does nothing more here, and the save
                    // resumes from onRequestPermissionsResult.
                    if (!PermissionChecker.requestWriteStoragePermission(QRCodeInviteBindFragment.this)) {
                        return;
                    }
                    saveQrcodeImage();
                }
            }
        };
    }

    private void saveQrcodeImage() {
        // Writes to a folder under the root of shared external storage. Because the file name is
        // built from the group name, saving again for the same group targets the same file.
        final String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Acme/photos/";
        final String fileName = UserSession.getGroupName(mContentActivity) + "激活二维码.jpg";
        // Generating the bitmap and writing the file run on the io scheduler, and the toasts run
        // on the main thread. Nothing is kept to dispose the subscription, so it runs to the end
        // even if the screen closes.
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Exception {
                // The bitmap is regenerated at the same 210 dp size as the on-screen image, not
                // read back from the ImageView. If createQrBitmap returns null, requireNonNull
                // throws inside subscribe, and RxJava passes that to onError, which shows the
                // failure toast.
                ImageSaver.save(mContentActivity, Objects.requireNonNull(QrCodeUtils.createQrBitmap(qrcodeContent, ScreenUtils.dip2px(210.0F)))
                        , path, fileName);
                emitter.onComplete();
            }
        })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        Toasty.normal(mContentActivity, "图片保存失败").show();
                    }

                    @Override
                    public void onComplete() {
                        // The toast shows only the folder path, without the file name.
                        Toasty.normal(mContentActivity, "图片已保存至" + path).show();
                    }

                    @Override
                    public void onNext(Object value) {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    @Override
    public void showNotice(String notice) {
        // An empty or null token is ignored, which leaves the previous content and image in place.
        if (!TextUtils.isEmpty(notice)) {
            qrcodeContent = notice;
            // Draws the code at 210 dp converted to pixels; the saved image later uses the same
            // size.
            qrcodeImage.setImageBitmap(QrCodeUtils.createQrBitmap(notice, ScreenUtils.dip2px(210.0F)));
        }
    }

    @Override
    public void showError(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(mContentActivity, e.getMessage()).show();
    }

    public TokenPresenter newPresenter() {
        return new TokenPresenter(mContentActivity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull @NotNull String[] permissions, @NonNull @NotNull int[] grantResults) {
        boolean accessFlag = true;
        // An empty grant array means the request was interrupted, so it counts as denied even
        // though the loop below would find nothing.
        if (grantResults.length == 0) {
            accessFlag = false;
        }
        for (int accessState : grantResults) {
            if (accessState == PackageManager.PERMISSION_DENIED) {
                accessFlag = false;
                break;
            }
        }

        // Only request code 1 is handled: a grant retries the save, and a denial explains where to
        // enable storage access. Other codes are ignored.
        switch (requestCode) {
            case 1:
                if (accessFlag) {
                    saveQrcodeImage();
                } else {
                    DialogUtils.showTip(mContentActivity, "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用Acme办公，设置路径：设置→应用→Acme办公→权限→读写手机储存");
                }
                break;
        }
    }
}

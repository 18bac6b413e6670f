/*
 * Binds a phone number to an account reached through a code passed in the launching intent: the
 * user enters a number, requests an SMS code, types it in and confirms. Input flows from the views
 * into maps handed to LoginPresenterImpl, which reports back through the LoginContract.LoginView
 * callbacks implemented here. onLoginSuccess stores the session and asks the presenter to bind the
 * code. onBindFinished and the cancel button of the profile dialog shown by onWechatLoginSuccess
 * both leave through navigateToHome. The wechatCode field, read once in initData, is shared by the
 * login, bind and profile steps, and the countdown and presenter subscriptions are released in
 * onDestroy.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.valvotra.app.comm.entity.enums.VerifyCodeEnum;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.entity.user.WechatUser;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DeiUiCustomBuilderDialogFragment;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.LoginConstants;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.utils.ImageLoader;
import com.valvotra.app.uikit.utils.InputValidator;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.uikit.view.widget.XEditText;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;

import app.account.LoginContract;
import app.account.LoginPresenterImpl;

import app.bus.RxBus;

import common.util.ToastUtils2;

import es.dmoral.toasty.Toasty;

import session.UserSession;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import listener.SingleClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Desc: 绑定手机
 */
public class BindPhoneActivity extends AppCompatActivity implements LoginContract.LoginView {

    /**
     * Shows the number with grouping spaces. Every use strips the spaces before the number is sent
     * or stored.
     */
    private AutoCompleteTextView phoneInput;
    private ImageView deleteIcon;
    private TextView sendVerifyCodeButton;
    private XEditText verifyCodeInput;
    private TextView confirmButton;
    private TextView agreementText;
    private CheckBox agreementCheckBox;

    private LoginPresenterImpl presenter;
    /**
     * Holds only the countdown started in onSmsCodeSent. It is cleared in onDestroy so ticks stop
     * reaching the views once the activity is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private BindPhoneClickListener clickListener;

    /**
     * The launch code from the intent. It is sent as "code" in both the login map and the bind
     * map, and it stays null if the extra was never set.
     */
    private String wechatCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android rejects window features requested after
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_bind_phone);

        // The presenter gets this activity as both context and view, so its results arrive in the
        // callbacks below.
        presenter = new LoginPresenterImpl(this, this);
        initView();
        initData();
    }

    /**
     * Static launcher. The code it stores is read back in initData under the same key.
     */
    public static void start(Context context, String code) {
        Intent intent = new Intent();
        intent.putExtra(LoginConstants.KEY_WECHAT_CODE, code);
        intent.setClass(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    private void initView() {

        initToolbar();

        clickListener = new BindPhoneClickListener();

        phoneInput = findViewById(R.id.login_phone_number);
        agreementText = findViewById(R.id.tv_service_agreement);
        agreementCheckBox = findViewById(R.id.cb_agreement);
        deleteIcon = findViewById(R.id.iv_delete_phone);
        verifyCodeInput = findViewById(R.id.edit_verify_code);
        sendVerifyCodeButton = findViewById(R.id.login_send_verify_code);
        confirmButton = findViewById(R.id.confirm_button);

        deleteIcon.setOnClickListener(clickListener);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String agreement = "我已阅读并同意 服务协议 、 隐私政策";
        spannableStringBuilder.append(agreement);
        // The first space is at index 7, so start is 8 and end is 12, covering the four characters
        // of the first link. The second link spans the last four characters of the text.
        int start = agreement.indexOf(" ") + 1;
        int end = start + 4;
        // Tapping the span opens the service agreement page through IRouterJsBridgeProvider.
        // updateDrawState keeps the default link drawing but removes the underline.
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(@NonNull View widget) {
                                               RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage("https://h5.vendor.example/app/user/service.html");
                                           }

                                           @Override
                                           public void updateDrawState(@NonNull TextPaint ds) {
                                               super.updateDrawState(ds);
                                               ds.setUnderlineText(false);
                                           }
                                       }
                , start, end, 0);
        // Colours the same range as the clickable span, since the clickable span alone does not
        // set this colour.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), start, end, 0);
        // Same pattern for the privacy link. Its range is computed from the builder's end, so it
        // stays correct as long as the text ends with those four characters.
        spannableStringBuilder.setSpan(new ClickableSpan() {
                                           @Override
                                           public void onClick(@NonNull View widget) {
                                               RouterHelper.getProvider(IRouterJsBridgeProvider.class)
                                                       .openWebPage("https://h5.vendor.example/app/user/eprivacy.html");
                                           }

                                           @Override
                                           public void updateDrawState(@NonNull TextPaint ds) {
                                               super.updateDrawState(ds);
                                               ds.setUnderlineText(false);
                                           }
                                       }
                , spannableStringBuilder.length() - 4, spannableStringBuilder.length(), 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), spannableStringBuilder.length() - 4,
                spannableStringBuilder.length(), 0);
        // ClickableSpan taps are only delivered when LinkMovementMethod is set. Without it both
        // links are inert text.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        confirmButton.setOnClickListener(clickListener);
        sendVerifyCodeButton.setOnClickListener(clickListener);
        // The keyboard's done action on the code field submits just like the confirm button.
        // Returning true consumes that action, and any other action falls through.
        verifyCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    attemptBind();
                    return true;
                }
                return false;
            }
        });

        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete icon shows only while there is text.
                if (s.length() == 0) {
                    BindPhoneActivity.this.deleteIcon.setVisibility(View.GONE);
                } else {
                    BindPhoneActivity.this.deleteIcon.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty text needs no grouping and would give the cursor logic nothing to work
                // with.
                if (s == null || s.length() == 0) {
                    return;
                }
                // 手机号按 3-4-4 分段，段间插入空格
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Spaces survive only at positions 3 and 8 of the old text. Any other space,
                    // typed or pasted, is dropped and then re-added where the grouping needs it.
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // When the rebuilt text reaches length 4 or 9 with a digit last, a space
                        // is inserted before that digit. Trace: after "138", typing the fourth
                        // digit gives "1381", which becomes "138 1".
                        if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // setText fires this watcher again. On that second pass the rebuilt string equals
                // the input and nothing happens, which stops the recursion.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts just after the edited character. If the new text has a
                    // space at start, typing steps over it and deleting moves back before it.
                    // Otherwise a one-character deletion leaves the cursor at start. Trace: typing
                    // at start 3 gives "138 1", which has a space at index 3 and before 0, so
                    // index becomes 5.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        if (before == 1) {
                            index--;
                        }
                    }
                    BindPhoneActivity.this.phoneInput.setText(sb.toString());
                    // An edit that reached the end of the old text puts the cursor at the new end.
                    // Otherwise index is clamped to the new length, so setSelection stays in
                    // range.
                    BindPhoneActivity.this.phoneInput.setSelection(start + count == s.length() ? sb.length() : Math.min(index, sb.length()));
                }
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.single_title_toolbar);
        // The back arrow just finishes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 屏蔽原有toolbar文本
        toolbar.findViewById(R.id.toolbar_title_tv).setVisibility(View.INVISIBLE);
    }

    /**
     * Both fields must pass InputValidator, where a true result stops here, and the agreement must
     * be ticked before login is sent. An unticked box shakes the agreement row instead. The mobile
     * value has its spaces removed, and verify_code is trimmed.
     */
    private void attemptBind  () {

        // 校验手机号码
        if (InputValidator.checkEmptyView(phoneInput, this, 0)) {
            return;
        }

        // 校验验证码
        if (InputValidator.checkEmptyView(verifyCodeInput, this, 3)) {
            return;
        }

        if (agreementCheckBox.isChecked()) {
            Map<String, String> map = new HashMap<>();
            map.put("app_id", "YOUR_WECHAT_APP_ID");
            map.put("mobile", phoneInput.getText().toString().trim().replace(" ", ""));
            map.put("verify_code", verifyCodeInput.getText().toString().trim());
            map.put("code", wechatCode);
            presenter.login(map);
        } else {
            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
            findViewById(R.id.layout_agreement).startAnimation(shake);
        }
    }

    /**
     * Dispatches by comparing the clicked view with the three views this listener was registered
     * on.
     */
    private class BindPhoneClickListener extends SingleClickListener {

        @Override
        protected void onSingleClick(View view) {
            if (view == sendVerifyCodeButton) {

                // Requesting a code also requires the agreement, matching the rule in attemptBind.
                if (agreementCheckBox.isChecked()) {

                    // 校验手机号码
                    if (InputValidator.checkEmptyView(phoneInput, BindPhoneActivity.this, 0)) {
                        return;
                    }
                    // Only the digits are measured. For example, "138 1234 5678" strips to 11
                    // digits and passes, while any other length gets the toast and no request is
                    // sent.
                    if (TextUtils.isEmpty(phoneInput.getText().toString().replace(" ", ""))
                            || phoneInput.getText().toString().replace(" ", "").length() != 11) {
                        ToastUtils2.showToast("手机号码错误");
                    } else {
                        presenter.sendSmsCode(phoneInput.getText().toString().replace(" ", ""), VerifyCodeEnum.BIND_WECHAT.getValue());
                    }

                } else {
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    findViewById(R.id.layout_agreement).startAnimation(shake);
                }
            } else if (view == confirmButton) {
                attemptBind();
            } else if (view == deleteIcon) {
                phoneInput.setText("");
            }
        }
    }

    private void initData() {

        wechatCode = getIntent().getStringExtra(LoginConstants.KEY_WECHAT_CODE);
    }

    @Override
    public void onSmsCodeSent() {
        // interval starts at 0, and take(61) emits 0 through 60. The map turns these into 60 down
        // to 0, so the button reads "60S" to "0S" over 60 seconds before onComplete restores it.
        compositeDisposable.add(Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long number) {
                        return 60 - number;
                    }
                }).subscribeOn(Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        sendVerifyCodeButton.setEnabled(false);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long remainSecond) {
                        sendVerifyCodeButton.setEnabled(false);
                        sendVerifyCodeButton.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.low_level_text_color));
                        sendVerifyCodeButton.setText(remainSecond + "S");
                    }

                    @Override
                    public void onComplete() {
                        sendVerifyCodeButton.setEnabled(true);
                        sendVerifyCodeButton.setTextColor(ContextCompat.getColor(BindPhoneActivity.this, R.color.deli_main_color));
                        sendVerifyCodeButton.setText(getString(R.string.button_send_verify_code));
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                }));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions and the countdown so no callback touches this
        // activity after it is destroyed.
        presenter.clearDisposables();
        ActivityStack.getInstance().removeActivity(this);
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onLoginSuccess(User user) {

        // The phone is saved without spaces, and the other session values come from the returned
        // user. The bind request that follows reuses the same code that was sent with the login.
        UserSession.savePhone(this, phoneInput.getText().toString().replace(" ", ""));
        UserSession.saveUserId(this, user.getUid());
        UserSession.saveToken(this, user.getToken());
        UserSession.saveExpire(this, user.getExpire());
        Map<String, Object> map = new HashMap<>();
        map.put("app_id", "YOUR_WECHAT_APP_ID");
        map.put("code", wechatCode);
        presenter.bindWechat(map);

        // 外部统计合并ID
        SensorsDataUtils.bind(user);
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException e) {
        // Passes false to the progress helper and shows the message as a toast. Both inputs keep
        // their text, so the user can retry.
        ProgressUtil.displaySpecialProgress(this, false, null);
        Toasty.normal(this, e.getMessage()).show();
    }

    @Override
    public void onBindFinished() {
        ProgressUtil.displaySpecialProgress(this, false, null);
        navigateToHome();
    }

    /**
     * Opens the office access screen, then posts "finish" on RxBus for any subscriber listening
     * for that string, and only then finishes this activity.
     */
    private void navigateToHome() {
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        RxBus.getInstance().post("finish");
        finish();
    }

    @Override
    public void onWechatLoginSuccess(WechatUser wechatUser) {

        DeiUiCustomBuilderDialogFragment dialog = new DeiUiCustomBuilderDialogFragment.Builder()
                .cancelable(true)
                .setLayoutRes(R.layout.dialog_wechat_user_info)
                .build();
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                ImageLoader.loadAvatar(BindPhoneActivity.this, wechatUser.getHead_img_url(), (ImageView) dialog.findChildView(R.id.iv_avatar));
                // Removes every run of characters that are not ASCII letters, digits or CJK
                // ideographs U+4E00 to U+9FA5. For example, "Ann_Lee!" becomes "AnnLee".
                Pattern emoji = Pattern.compile("[^A-Za-z0-9\\u4E00-\\u9FA5]+");
                String nickname = emoji.matcher(wechatUser.getNickname()).replaceAll("").trim();
                ((TextView) dialog.findChildView(R.id.tv_name)).setText(nickname);
                // Cancel skips the profile update and goes straight to the home flow.
                dialog.findChildView(R.id.tv_cancel).setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {

                        BindPhoneActivity.this.navigateToHome();
                        dialog.dismiss();

                    }
                });
                dialog.findChildView(R.id.tv_confirm).setOnClickListener(new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {

                        Map<String, Object> map = new HashMap<>();

                        // Joins the non-empty parts with single spaces: country "A", province "B"
                        // and city "C" give "A B C". region_name is left out of the map when the
                        // result is empty.
                        String address = "";
                        if (!TextUtils.isEmpty(wechatUser.getCountry())) {
                            address += wechatUser.getCountry();
                        }
                        if (!TextUtils.isEmpty(wechatUser.getProvince())) {
                            address += " " + wechatUser.getProvince();
                        }
                        if (!TextUtils.isEmpty(wechatUser.getCity())) {
                            address += " " + wechatUser.getCity();
                        }
                        if (!TextUtils.isEmpty(address)) {
                            map.put("region_name", address);
                        }
                        // Gender is 1 for "男", 2 for "女" and 0 for any other value.
                        int sex = 0;
                        if (wechatUser.getSex().equals("男")) {
                            sex = 1;
                        } else if (wechatUser.getSex().equals("女")) {
                            sex = 2;
                        }
                        map.put("gender", sex);
                        map.put("avatar_url", wechatUser.getHead_img_url());

                        // The avatar URL is also queued to the background job service under a
                        // fixed action, so the upload runs apart from this dialog.
                        Intent serviceIntent = new Intent();
                        serviceIntent.setAction("com.valvotra.app.smartoffice.action_upload_wechat_avatar");
                        serviceIntent.putExtra("key_wechat_avatar_url", wechatUser.getHead_img_url());
                        CustomNotificationJobIntentService.enqueueWork(BindPhoneActivity.this, serviceIntent);

                        // The name falls back to the phone digits when the filtered nickname is
                        // empty.
                        if (!TextUtils.isEmpty(nickname)) {
                            map.put("name", nickname);
                        } else {
                            map.put("name", phoneInput.getText().toString().replace(" ", ""));
                        }
                        // The id comes from UserSession, which onLoginSuccess writes.
                        map.put("id", UserSession.getUserId(BindPhoneActivity.this));
                        BindPhoneActivity.this.presenter.bindPhone(map);

                        dialog.dismiss();
                    }
                });
            }
        });
    }
}

/*
 * Lets a user set a password for a phone number passed in by the caller, confirming it with an SMS
 * code. Sending a code goes through the presenter, and its onCodeVerified callback starts a
 * 60-second countdown on the send button. Confirming sends the mobile, the MD5 of the trimmed
 * password and the code to presenter.register. onRegistered then branches on mType: type 2 logs in
 * with the same credentials and onUserLoaded stores the session and leaves, while other types just
 * return RESULT_OK. Presenter failures reach onError as toasts.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.enums.VerifyCodeEnum;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.uikit.view.widget.XEditText;

import app.ble.StatusBarHelper;

import app.account.PhoneLoginContract;
import app.account.PhoneLoginPresenterImpl;

import common.util.ToastUtils2;

import digest.Md5Digest;

import es.dmoral.toasty.Toasty;

import session.UserSession;

import listener.SingleClickListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

/**
 * 忘记密码
 * 设置密码
 */
@Route(path = "/login/ForgetPasswordActivity")
public class ForgetPasswordActivity extends AppCompatActivity implements PhoneLoginContract.PhoneLoginView {

    /**
     * Screen mode read from "key_set_password_type". Type 2 shows the agreement row and logs in
     * after the password is set.
     */
    private int mType;
    /**
     * Phone number from "key_user_number". It is the mobile in every request and is saved as both
     * mobile and account after login.
     */
    private String userNumber;
    private CheckBox agreementCheckBox;
    private TextView subTitleText;
    private TextView serviceAgreementText;
    private XEditText passwordInput;
    private XEditText verifyCodeInput;
    private TextView sendCodeButton;
    private TextView confirmButton;
    private PhoneLoginPresenterImpl presenter;

    /**
     * Holds the countdown subscription so onDestroy can stop it.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_forget_password);

        presenter = new PhoneLoginPresenterImpl(this, this);

        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both the presenter's and this activity's disposables on destroy keeps the
        // countdown from updating views of a finished activity.
        presenter.clearDisposables();

        if (disposables != null) {
            disposables.clear();
            presenter.clearDisposables();
        }
    }

    /**
     * A non-null requestCode starts the screen for a result, and only then does the RESULT_OK set
     * in onRegistered reach the caller. start() never puts "key_is_need_send_verify_code", so a
     * screen opened this way does not send a code on its own.
     */
    public static void start(Activity activity, String number, int type, Integer requestCode) {
        Intent intent = new Intent();
        intent.setClass(activity, ForgetPasswordActivity.class);
        intent.putExtra("key_user_number", number);
        intent.putExtra("key_set_password_type", type);
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private void initView() {

        initToolbar();

        userNumber = getIntent().getStringExtra("key_user_number");

        // If the extra is missing it falls back to 2, the set-and-log-in mode.
        mType = getIntent().getIntExtra("key_set_password_type", 2);

        confirmButton = findViewById(R.id.confirm_done_button);

        passwordInput = findViewById(R.id.edit_password);
        verifyCodeInput = findViewById(R.id.edit_verify_code);
        sendCodeButton = findViewById(R.id.login_send_verify_code);
        subTitleText = findViewById(R.id.confirm_sub_title);

        agreementCheckBox = findViewById(R.id.cb_agreement);
        serviceAgreementText = findViewById(R.id.tv_service_agreement);


        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append("我已阅读并同意 服务协议 、 隐私政策");

        String textContent = "我已阅读并同意 服务协议 、 隐私政策";
        // The first space sits after the seven leading characters, so index is 7.
        int index = textContent.indexOf(" ");
        ClickableSpan serviceSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage("https://h5.app.example/app/user/service.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Drops the default underline so the link shows only through the colour span.
                ds.setUnderlineText(false);
            }
        };
        // With index 7 the span runs from 8 to 12, end exclusive, which covers the four characters
        // of 服务协议.
        spannableStringBuilder.setSpan(serviceSpan, index + 1, index + 5, 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), index + 1, index + 5, 0);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage("https://h5.app.example/app/user/eprivacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        };
        // The text is 19 characters long, so 15 to 19 covers the last four, 隐私政策.
        spannableStringBuilder.setSpan(clickableSpan, spannableStringBuilder.length() - 4, spannableStringBuilder.length(), 0);
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), spannableStringBuilder.length() - 4, spannableStringBuilder.length(), 0);
        // Without LinkMovementMethod the ClickableSpans would be drawn but would ignore taps.
        serviceAgreementText.setMovementMethod(LinkMovementMethod.getInstance());
        serviceAgreementText.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
        subTitleText.setText("您可以使用设置的密码登录您的" + userNumber + "账号");

        if (mType == 2) {
            confirmButton.setText("完成并登陆");
            findViewById(R.id.layout_agreement).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.layout_agreement).setVisibility(View.GONE);
            confirmButton.setText("完成");
        }

        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // The password is trimmed before the length check and before hashing, so
                // surrounding spaces are neither counted nor sent, and at least 6 characters are
                // required. The verify code is only trimmed and has no check of its own here.
                if (!TextUtils.isEmpty(passwordInput.getText().toString().trim()) && passwordInput.getText().toString().trim().length() >= 6) {
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("mobile", userNumber);
                    params.put("password", Md5Digest.md5(passwordInput.getText().toString().trim()));
                    params.put("verify_code", verifyCodeInput.getText().toString().trim());
                    presenter.register(params);
                } else {
                    // Example: "abc" has length 3 and gets the format-error toast. An empty or
                    // spaces-only field gets the enter-password toast.
                    if (passwordInput.getText().toString().trim().length() > 0 && passwordInput.getText().toString().trim().length() < 6) {
                        ToastUtils2.showToast("密码格式错误");
                    } else {
                        ToastUtils2.showToast("请输入密码");
                    }
                }
            }
        });

        sendCodeButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // A code is sent only when the agreement box is ticked. Otherwise the agreement
                // row shakes and nothing is sent.
                if (agreementCheckBox.isChecked()) {
                    sendVerifyCode();
                } else {
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    findViewById(R.id.layout_agreement).startAnimation(shake);
                }
            }
        });
    }

    private void initData() {
        // When this extra is true the code is requested as soon as the screen opens, without the
        // agreement check that the send button applies.
        boolean isNeedSendCode = getIntent().getBooleanExtra("key_is_need_send_verify_code", false);
        if (isNeedSendCode) {
            sendVerifyCode();
        }
    }

    private void sendVerifyCode() {
        // With no number there is nowhere to send a code, so the screen shows a toast and closes.
        if (!TextUtils.isEmpty(userNumber)) {
            // Asks for a code for the password-reset purpose. Success comes back through
            // onCodeVerified.
            presenter.verifySmsCode(userNumber, VerifyCodeEnum.PASSWORD_RESET.getValue());
        } else {
            ToastUtils2.showToast("请输入手机号码");
            finish();
        }

    }

    /**
     * Hides the toolbar title and makes the navigation click close the screen.
     */
    private void initToolbar() {
        Toolbar viewById = findViewById(R.id.single_title_toolbar);
        viewById.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        TextView toolbar_title_tv = viewById.findViewById(R.id.toolbar_title_tv);
        toolbar_title_tv.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onCodeVerified() {
        startCountdown();
    }

    /**
     * Runs after each successful code request. It emits one tick per second, disables the send
     * button on subscription and restores its normal label and colour when the sequence completes.
     */
    private void startCountdown() {
        // counts down from 60 to 0 once per second while the send button is disabled
        disposables.add(Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        // take(61) lets aLong run from 0 to 60, so this yields 60 down to 0. The
                        // first tick is immediate and shows "60S", and the last arrives after 60
                        // seconds and shows "0S".
                        return 60 - aLong;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        sendCodeButton.setEnabled(false);
                    }
                })
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Long>() {

                    // Runs on the main thread because of observeOn, so the button can be updated
                    // directly.
                    @Override
                    public void onNext(Long countdown) {
                        sendCodeButton.setEnabled(false);
                        sendCodeButton.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.low_level_text_color));
                        sendCodeButton.setText(countdown + "S");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    // Fires right after the "0S" tick and re-enables the button so a new code can
                    // be requested.
                    @Override
                    public void onComplete() {
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setTextColor(ContextCompat.getColor(ForgetPasswordActivity.this, R.color.deli_main_color));
                        sendCodeButton.setText(getString(R.string.button_send_verify_code));
                    }
                }));
    }

    /**
     * Receives the user for the loginWithPhone request made in onRegistered.
     */
    @Override
    public void onUserLoaded(User user) {

        // 保存登录数据
        UserSession.saveMobile(this, userNumber);
        // Uid, token and expiry come from the returned user, while mobile and account both reuse
        // userNumber.
        UserSession.saveUid(this, user.getUid());
        UserSession.saveToken(this, user.getToken());

        UserSession.saveExpire(this, user.getExpire());
        UserSession.saveAccount(this, userNumber);


        // The progress display is called with false before the screen is left.
        ProgressUtil.displaySpecialProgress(this, false, null);
        // 更新神策用户id
        SensorsDataUtils.bind(user);
        // After the session is saved, opens the smart office access screen and closes this one.
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        finish();
    }

    @Override
    public void onRegistered() {
        // The password is hashed again from the field. The login therefore uses the digest just
        // registered only while the field text is unchanged.
        if (mType == 2) {
            Map<String, Object> params = new HashMap<>(2);
            params.put("mobile", userNumber);
            params.put("password", Md5Digest.md5(passwordInput.getText().toString().trim()));
            presenter.loginWithPhone(params);
        } else {
            // Other types only report success and close, and nothing is saved to the session here.
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException message) {
        // Shows the exception's message as a plain toast.
        Toasty.normal(this, message.getMessage()).show();
    }

}

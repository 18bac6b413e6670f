/*
 * Verifies a phone number with an SMS code, then acts according to the type passed in. Type 5
 * unbinds using the forwarded access code. Type 1 binds once the agreement box is ticked. Every
 * other type moves on to SetPasswordActivity. LoginPresenter performs the requests and reports
 * back through onCodeSuccess, onBound, onUnbindSuccess or onError7. A successful code send starts
 * a 60-second resend countdown; its subscription is kept in a CompositeDisposable that onDestroy
 * clears.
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
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.view.widget.XEditText;

import toast.ToastHelper;

import app.ble.StatusBarHelper;

import app.account.BindContract;
import app.account.LoginPresenter;

import session.UserSession;

import listener.SingleClickListener;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import io.reactivex.observers.DisposableObserver;

@Route(path = "/login/LoginVerifyConfirmActivity")
public class LoginVerifyConfirmActivity extends AppCompatActivity implements BindContract.BindView2 {
    private TextView sendCodeButton;
    private TextView confirmButton, agreementText;
    private XEditText codeEditText;
    private TextView subTitleText;
    private LoginPresenter presenter;
    private String phoneNumber;
    /**
     * Flow type from key_set_password_type, defaulting to 2 here. It chooses the button label, the
     * agreement row's visibility, which code is requested and what the confirm button submits.
     */
    private int mType;
    private CheckBox agreementCheckBox;
    /**
     * Request code under which SetPasswordActivity is launched; a RESULT_OK under this code closes
     * this screen.
     */
    public static final int REQUEST_CODE = 1;

    /**
     * Holds the countdown subscription so onDestroy can stop its ticks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_login_verify);

        initView();

        // initView runs first, so presenter is still null while the views are set up; it is only
        // used later, from click handlers and onDestroy.
        initData();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Clears the countdown and also asks the presenter to drop its own subscriptions.
        if (disposables != null) {
            disposables.clear();
            presenter.clearDisposables();
        }

    }

    /**
     * A null code starts the screen without a result; otherwise the code is the request code the
     * caller's onActivityResult will see.
     */
    public static void start(Activity context, String number, int type, Integer code) {
        Intent intent = new Intent();
        intent.setClass(context, LoginVerifyConfirmActivity.class);
        intent.putExtra("key_user_number", number);
        intent.putExtra("key_set_password_type", type);
        if (code != null) {
            context.startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Same as start, but also carries the change-phone access code, which type 5 sends with its
     * unbind request.
     */
    public static void startWithAccessCode(Activity context, String number, int type, Integer code, String accessCode) {
        Intent intent = new Intent();
        intent.setClass(context, LoginVerifyConfirmActivity.class);
        intent.putExtra("key_user_number", number);
        intent.putExtra("key_set_password_type", type);
        intent.putExtra("key_change_phone_access_code", accessCode);
        if (code != null) {
            context.startActivityForResult(intent, code);
        } else {
            context.startActivity(intent);
        }
    }

    private void initView() {
        initToolbar();
        phoneNumber = getIntent().getStringExtra("key_user_number");
        mType = getIntent().getIntExtra("key_set_password_type", 2);

        confirmButton = (TextView) findViewById(R.id.confirm_button);
        sendCodeButton = (TextView) findViewById(R.id.login_send_verify_code);
        agreementText = (TextView) findViewById(R.id.tv_service_agreement);
        codeEditText = (XEditText) findViewById(R.id.edit_verify_code);
        subTitleText = (TextView) findViewById(R.id.confirm_sub_title);
        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);

        subTitleText.setText("验证码已经发送到您的手机+86 " + phoneNumber);
        // Only type 1 shows the agreement row. Every other type hides it, and sendVerifyCode's
        // type 2 check reads this visibility.
        if (mType == 1) {
            confirmButton.setText("注册");
            findViewById(R.id.layout_agreement).setVisibility(View.VISIBLE);

        } else {
            confirmButton.setText(R.string.next_step);
            findViewById(R.id.layout_agreement).setVisibility(View.GONE);
        }

        SpannableStringBuilder spannableString = new SpannableStringBuilder();
        spannableString.append("我已阅读并同意 服务协议 、 隐私政策");
        // The first space is at index 7, so the first link covers indexes 8 to 12, the four
        // characters after that space.
        int blankIndex = "我已阅读并同意 服务协议 、 隐私政策".indexOf(" ");
        ClickableSpan serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IRouterJsBridgeProvider service = RouterHelper.getService(IRouterJsBridgeProvider.class);
                service.openWebPage("https://h5.app.example/app/user/service.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(serviceClickSpan, blankIndex + 1, blankIndex + 5, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), blankIndex + 1, blankIndex + 5, 0);
        // The second link covers the last four characters; in the 19-character text that is
        // indexes 15 to 19.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                IRouterJsBridgeProvider service = RouterHelper.getService(IRouterJsBridgeProvider.class);
                service.openWebPage("https://h5.app.example/app/user/eprivacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }

        }, spannableString.length() - 4, spannableString.length(), 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")), spannableString.length() - 4, spannableString.length(), 0);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the links
        // are only coloured text.
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
        agreementText.setText(spannableString, TextView.BufferType.SPANNABLE);

        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // An empty code stops here with a toast, before any type-specific path runs.
                if ((codeEditText == null || TextUtils.isEmpty(codeEditText.getText().toString().trim()))) {
                    ToastHelper.showToast("请输入验证码");
                } else {
                    // The unbind request carries the number, the entered code and the access code
                    // forwarded from the previous screen.
                    if (mType == 5) {
                        Map<String, String> param = new HashMap<>(2);
                        param.put("mobile", phoneNumber);
                        param.put("verify_code", codeEditText.getText().toString().trim());
                        param.put("access_code", getIntent().getStringExtra("key_change_phone_access_code"));
                        presenter.unbindPhone(param);
                    } else if (mType == 1) {
                        // Binding needs the agreement ticked; otherwise the agreement row shakes
                        // and no request is sent.
                        if (agreementCheckBox.isChecked()) {
                            Map<String, String> param = new HashMap<>(3);
                            param.put("mobile", phoneNumber);
                            param.put("password", "");
                            param.put("verify_code", codeEditText.getText().toString().trim());
                            // The bind request goes out with an empty password; onBound then opens
                            // SetPasswordActivity.
                            presenter.bindPhone(param);
                        } else {
                            //抖动
                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            View view1 = findViewById(R.id.layout_agreement);
                            view1.startAnimation(shake);
                        }

                    } else {
                        // Other types pass the number and the entered code to SetPasswordActivity
                        // for a result under request code 1.
                        SetPasswordActivity.launchForResult(LoginVerifyConfirmActivity.this, phoneNumber, codeEditText.getText().toString().trim(), mType, 1);
                    }
                }
            }
        });

        sendCodeButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                sendVerifyCode();
            }
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.single_title_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView title = toolbar.findViewById(R.id.toolbar_title_tv);
        title.setText("");
    }

    private void initData() {
        presenter = new LoginPresenter(this, this);
    }

    private void sendVerifyCode() {
        // Without a number there is nothing to send to, so the screen shows a toast and closes.
        if (!TextUtils.isEmpty(phoneNumber)) {
            if (mType == 1) {
                if (agreementCheckBox.isChecked()) {
                    presenter.sendCodeForBind(phoneNumber, VerifyCodeEnum.REGISTER.getValue());
                } else {
                    //抖动
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    View view = findViewById(R.id.layout_agreement);
                    view.startAnimation(shake);
                }

            } else if (mType == 2) {
                // initView hides the agreement row for every type except 1, so for type 2 this
                // check passes and the reset code is sent.
                if (findViewById(R.id.layout_agreement).getVisibility() != View.VISIBLE || agreementCheckBox.isChecked()) {
                    presenter.sendCode(phoneNumber, VerifyCodeEnum.PASSWORD_RESET.getValue());
                } else {
                    //抖动
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    View view = findViewById(R.id.layout_agreement);
                    view.startAnimation(shake);
                }

            } else if (mType == 4) {
                // Unlike type 1, type 4 sends without checking the agreement box.
                presenter.sendCode(phoneNumber, VerifyCodeEnum.PASSWORD_RESET.getValue());
            } else if (mType == 5) {
                // Types not matched by any branch here request no code at all.
                presenter.sendCodeForUnbind(phoneNumber, VerifyCodeEnum.MOBILE_CHANGE.getValue());
            }
        } else {
            ToastHelper.showToast("请输入手机号码");
            finish();
        }
    }

    @Override
    public void onCodeSuccess() {
        // Called when a code has been sent; it locks the resend button behind the countdown.
        startCountdown();
    }

    // Counts down from 60 seconds, keeping the send button disabled meanwhile
    private void startCountdown() {
        // interval(0, 1s) emits 0, 1, 2 and so on, starting at once. take(61) keeps 0 to 60, and
        // the map turns these into 60 down to 0, so the button shows 60S through 0S over about 60
        // seconds.
        disposables.add(Observable.interval(0,
                1, TimeUnit.SECONDS)
                .take(61)
                .map(new Function<Long,
                        Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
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
                .subscribeWith(new DisposableObserver<Long>() {

                    @Override
                    public void onNext(Long aLong) {
                        sendCodeButton.setEnabled(false);
                        sendCodeButton.setTextColor(ContextCompat.getColor(LoginVerifyConfirmActivity.this, R.color.low_level_text_color));
                        sendCodeButton.setText(aLong + "S");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // After the 0S tick the button is enabled again with its normal colour and
                        // text.
                        sendCodeButton.setEnabled(true);
                        sendCodeButton.setTextColor(ContextCompat.getColor(LoginVerifyConfirmActivity.this, R.color.deli_main_color));
                        sendCodeButton.setText(getString(R.string.button_send_verify_code));
                    }
                }));
    }


    @Override
    public void onBound(User user) {
        // Stores the session returned by the bind: the account and mobile are the entered number,
        // while the id, token and expiry come from the returned user.
        UserSession.saveAccount(LoginVerifyConfirmActivity.this, phoneNumber);
        UserSession.saveUserId(LoginVerifyConfirmActivity.this, user.getUid());
        UserSession.saveToken(LoginVerifyConfirmActivity.this, user.getToken());
        UserSession.saveExpireTime(LoginVerifyConfirmActivity.this, user.getExpire());
        UserSession.saveMobile(LoginVerifyConfirmActivity.this, phoneNumber);
        //sensorsAnalytics
        SensorsDataUtils.bind(user);
        // Then moves on to SetPasswordActivity with the code still in the field; this launch does
        // not ask for a result.
        SetPasswordActivity.launch(LoginVerifyConfirmActivity.this, phoneNumber, codeEditText.getText().toString().trim(), mType);
    }

    @Override
    public void onError7(ExceptionHandler.GivenMessageException exception) {
        Toasty.normal(LoginVerifyConfirmActivity.this, exception.getMessage()).show();

    }

    @Override
    public void onUnbindSuccess() {
        // After an unbind, the entered number becomes the saved account. RESULT_OK lets
        // LoginInfoConfirmActivity, which starts this screen under request code 1, close as well.
        UserSession.saveAccount(LoginVerifyConfirmActivity.this, phoneNumber);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful result from SetPasswordActivity closes this screen; unlike
        // LoginInfoConfirmActivity, it sets no result of its own.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            finish();
        }
    }
}

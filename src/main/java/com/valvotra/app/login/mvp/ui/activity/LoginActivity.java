/*
 * Runs the phone login screen: it takes an 11-digit phone number plus either a password or a
 * verification code, and it also offers fingerprint, WeChat and visitor entry. Update and
 * maintenance notices are shown before sign-in. Taps go through LoginClickListener and the options
 * sheet into StartupPresenterImpl. The presenter answers through the StartupContract.StartupView
 * callbacks implemented here, such as onUserLoaded, onAgreementChecked and onConfigLoaded, which
 * save the session and route onward. The verifyCodeMode flag decides how the shared second input
 * field is read. The loginInProgress flag blocks repeat submits until an error or navigation
 * callback clears it. The code countdown and the download-progress listener keep their Rx
 * subscriptions in one CompositeDisposable, which onDestroy releases.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.ActivityManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.appmanager.AppUpdateInfo;
import com.valvotra.app.comm.entity.enums.VerifyCodeEnum;
import com.valvotra.app.comm.entity.global.CloseNotify;
import com.valvotra.app.comm.entity.login.NeedUpdateInfo;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.router.IRouterJsBridgeProvider;
import com.valvotra.app.comm.router.IRouterSettingProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.deiui.feedback.dialog.DeiUiCustomBuilderDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DeiUiUpgradeDialogFragment;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.model.DownloadBean;
import com.valvotra.app.http.utils.DownloadHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.service.CustomNotificationJobIntentService;
import com.valvotra.app.smartoffice.ui.widget.dialog.FingerprintVerifyDialog;
import com.valvotra.app.user.mvp.ui.UserContentActivity;
import util.FingerprintUtils;
import com.valvotra.app.tools.utils.PermissionsUtil;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.utils.ArithmeticProblemGenerator;
import com.valvotra.app.uikit.utils.DialogUtils;
import com.valvotra.app.uikit.utils.InputValidator;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.uikit.view.widget.ActionSheetDialog;
import com.valvotra.app.uikit.view.widget.XEditText;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import es.dmoral.toasty.Toasty;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.ble.ActivityStack;
import app.ble.StatusBarHelper;
import app.bus.RxBus;
import digest.Md5Digest;
import listener.SingleClickListener;
import prefs.PrefsUtils;
import entity.ConfigInfo;
import session.DeviceManager;
import session.UserSession;
import app.account.StartupContract;
import app.account.StartupPresenterImpl;
import common.util.ToastUtils2;
import config.ApiConfig;

/**
 * Registered under a router path so other modules can open it by path. It is the view side of the
 * startup contract: StartupPresenterImpl, built in onCreate, receives this activity as both
 * context and view.
 */
@Route(path = "/login/LoginActivity")
public class LoginActivity extends AppCompatActivity implements StartupContract.StartupView {

    public static final String TAG = "LoginActivity";

    /**
     * 标示是否是注册页面
     */
    public static final String FLAG_IS_NEW_USER_REGISTER = "flag_is_new_user_register";

    /**
     * 标示显示的标题
     */
    public static final String FLAG_SHOW_USER_LOGIN_RELEVANCE_TITLE = "flag_show_user_login_relevance_title";

    /**
     * Request codes for permission prompts and child activities. REQUEST_STORAGE_PERMISSION_NORMAL
     * and REQUEST_CODE_AREA_CODE share the value 4, but the first only reaches
     * onRequestPermissionsResult and the second only onActivityResult, so neither switch sees the
     * other's code.
     */
    private static final int REQUEST_STORAGE_PERMISSION_NORMAL = 4;
    private static final int REQUEST_CODE_CONFIRM_INFO = 2;
    private static final int REQUEST_CODE_SELECT_ACCOUNT = 3;

    public static final int REQUEST_CODE_AREA_CODE = 4;
    public static final int REQUEST_STORAGE_PERMISSION_FORCE = 5;

    private LinearLayout loginRightView;
    private TextView countryCodeText;
    private AutoCompleteTextView phoneInput;
    private XEditText passwordInput;
    private ImageView deletePhoneIcon;
    private TextView agreementText;
    private CheckBox agreementCheckBox;
    private TextView loginButton;
    private TextView registerText;
    private TextView forgotPasswordText;
    private ImageView deletePasswordIcon;
    private ImageView passwordTypeIcon;
    private TextView sendVerifyCodeButton;

    /**
     * Built in onCreate before initViews and initData. Login, verify-code, config, notice, update
     * and agreement requests all go through it, and the results come back through the StartupView
     * callbacks below.
     */
    private StartupPresenterImpl presenter;
    /**
     * Phone numbers used before, loaded from preferences with the most recent last. onUserLoaded
     * keeps each number once, and initData fills the field from the last entry.
     */
    private List<String> phoneNumberHistory;
    /**
     * Set in onUserLoaded and later passed to the user-info page by onUpdateInfo, so it stays null
     * until a login succeeds.
     */
    private User user;
    private LoginClickListener clickListener;
    private IWXAPI wxApi; //微信SDK的核心接口
    /**
     * Filled by checkAppUpdate from preferences. Both download methods use its URL and version,
     * and its id is the update dialog's fragment tag.
     */
    private AppUpdateInfo appUpdateInfo;

    /**
     * 是否显示验证码登陆
     */
    private boolean verifyCodeMode = true;

    /**
     * 页面中Rx订阅的集合，销毁时统一释放
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 登录请求进行中，防重复点击
     */
    private boolean loginInProgress = false;

    /**
     * 是否显示其他地方踢下线的提示弹窗
     */
    private boolean showKickOutDialog = false;

    /**
     * Order matters here. Window features must be set before setContentView. The presenter must
     * exist before initViews and initData, whose handlers call it, and the views must exist before
     * initData writes into the phone and password fields. With key_is_show_exit_dialog set, the
     * fingerprint prompt and the closure-notice request wait until the user confirms the offline
     * dialog; otherwise they start at once.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);

        setContentView(R.layout.login_activity);

        // Pushed onto the shared activity stack here and taken off again in onDestroy through
        // finish2.
        ActivityStack.getInstance().push(LoginActivity.this);
        presenter = new StartupPresenterImpl(this, this);
        initViews();
        initData();
        boolean isShowExitDialog = getIntent().getBooleanExtra("key_is_show_exit_dialog", false);
        if (isShowExitDialog) {
            DialogHelper.Companion.createTipDialog(this, "下线通知", "需要重新登录", "确定", false, new SingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    // Fingerprint login is offered only when the device supports it and a phone
                    // number was stored when fingerprint login was turned on. An empty stored
                    // value means it is off.
                    if (FingerprintUtils.isFingerprintAvailable(LoginActivity.this) && !TextUtils.isEmpty(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"))) {
                        // The fingerprint prompt is posted 300 ms later on the main thread rather
                        // than shown inside the click. The closure-notice request below still
                        // starts immediately.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loginWithFingerprint(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"));
                            }
                        }, 300);
                    }
                    presenter.loadCloseNotify();
                }
            }).show(getSupportFragmentManager(), "");
        } else {
            // Same automatic fingerprint prompt as in the dialog branch, here started without
            // waiting for any user input.
            if (FingerprintUtils.isFingerprintAvailable(LoginActivity.this) && !TextUtils.isEmpty(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"))) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loginWithFingerprint(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"));
                    }
                }, 300);
            }

            presenter.loadCloseNotify();
        }
    }

    /**
     * Fills the phone field, then loads the keystore RSA private key into a SHA256withRSA
     * Signature that can only sign after a successful fingerprint read. The challenge is signed in
     * onSuccess and sent with the phone number to presenter.loginWithPassword. Any failure while
     * loading the key or starting the signature lands in the outer catch, for example the case the
     * toast describes where the device's fingerprints changed. That catch clears the stored phone,
     * which turns automatic fingerprint login off until it is set up again.
     */
    private void loginWithFingerprint(String phone) {
        phoneInput.setText(phone);
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore has to be loaded with a null parameter before keys can be read.
            // The key is fetched with a null password because keystore entries carry none.
            keyStore.load(null);

            PrivateKey privateKey = (PrivateKey) keyStore.getKey("deli_smart_office_rsa", null);
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);

            // Wrapping the initialised Signature in a CryptoObject ties it to the fingerprint
            // check, so signing is done with the object handed back in the authentication result.
            FingerprintManagerCompat.CryptoObject crypto = new FingerprintManagerCompat.CryptoObject(signature);
            FingerprintVerifyDialog fingerprintVerifyDialog = new FingerprintVerifyDialog(new FingerprintVerifyDialog.AuthCallback() {

                @Override
                public void onSuccess(FingerprintManagerCompat.AuthenticationResult result) {
                    // Do not crate a new Signature object, use the onw returned by the
                    // AuthenticationResult!
                    Signature signature = result.getCryptoObject().getSignature();
                    try {
                        // The challenge has the form phone-millis-random, for example
                        // 13812345678-<millis>-523417. The random part is (r*9+1)*100000 truncated
                        // to int, so for r in [0,1) it always has six digits, from 100000 to
                        // 999999.
                        String nonce = phone + "-" + System.currentTimeMillis() + "-" + (int) ((Math.random() * 9 + 1) * 100000);
                        byte[] nonceBytes = nonce.getBytes(StandardCharsets.UTF_8);
                        signature.update(nonceBytes);

                        byte[] signatureBytes = signature.sign();
                        // NO_WRAP keeps the Base64 signature on a single line, so it fits in one
                        // request value.
                        String sig = Base64.encodeToString(signatureBytes, Base64.NO_WRAP);
                        // The plain challenge travels next to the signature, because a signature
                        // can only be checked against the exact bytes that were signed.
                        Map<String, String> params = new HashMap<>(3);
                        params.put("login_id", phone);
                        params.put("sig", sig);
                        params.put("challenge", nonce);
                        presenter.loginWithPassword(params);
                    } catch (SignatureException e) {
                        Toasty.normal(LoginActivity.this, "指纹登录失败，请尝试其他登录方式。").show();
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(int errMsgId, CharSequence errString) {
                    // errString comes from the fingerprint framework and is shown as it is. This
                    // path leaves the stored phone in place, so fingerprint login stays on.
                    Log.e("FingerprintLogin", "fingerprint error: " + errMsgId + "  " + errString);
                    Toasty.normal(LoginActivity.this, errString.toString()).show();
                }
            });
            fingerprintVerifyDialog.setCryptoObject(crypto);
            fingerprintVerifyDialog.show(getSupportFragmentManager(), "fingerprint");
        } catch (Exception e) {
            Toasty.normal(this, "您设备的指纹发生了变化或系统出错，指纹登录已关闭。请使用其他方式登录后重新开启。").show();
            PrefsUtils.putString(LoginActivity.this, "key_finger_print_phone", "");
            e.printStackTrace();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A WeChat code that no account holds (WXEntryActivity.onVerifyRequired) binds a phone, once.
        if (!ApiConfig.getPendingLoginRoute().trim().isEmpty()) {
            BindPhoneActivity.start(this, ApiConfig.getPendingLoginRoute());
            // Cleared right after the bind page is launched, so the next resume does not open it
            // again.
            ApiConfig.setPendingLoginRoute("");
        }
    }

    /**
     * Releases the presenter's and this page's Rx subscriptions, including the code countdown and
     * the download-progress listener. It also removes the page from the activity stack and
     * detaches the WeChat API object created in initData.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.clearDisposables();
        ActivityStack.getInstance().finish2(LoginActivity.this);
        if (disposables != null) {
            disposables.clear();
            presenter.clearDisposables();
        }
        wxApi.detach();
    }

    /**
     * Looks up every view and wires them to one shared LoginClickListener. It installs the
     * password and phone watchers and builds the agreement text. It ends with showPasswordMode, so
     * the screen opens in password mode even though verifyCodeMode starts as true. That call needs
     * registerText, forgotPasswordText, passwordTypeIcon and sendVerifyCodeButton to be assigned
     * already.
     */
    private void initViews() {
        clickListener = new LoginClickListener();

        loginRightView = findViewById(R.id.login_xedit_text_right_view);
        countryCodeText = findViewById(R.id.login_country_code);
        agreementText = (TextView) findViewById(R.id.tv_service_agreement);

        agreementCheckBox = (CheckBox) findViewById(R.id.cb_agreement);

        deletePasswordIcon = (ImageView) findViewById(R.id.iv_delete_password);
        deletePhoneIcon = (ImageView) findViewById(R.id.iv_delete_phone);

        passwordTypeIcon = findViewById(R.id.password_type);

        sendVerifyCodeButton = (TextView) findViewById(R.id.login_send_verify_code);
        sendVerifyCodeButton.setOnClickListener(clickListener);

        // 未注册用户的注册文案提示
        registerText = (TextView) findViewById(R.id.tv_register);

        forgotPasswordText = (TextView) findViewById(R.id.find_password);
        loginButton = (TextView) findViewById(R.id.login_button);
        registerText.setOnClickListener(clickListener);
        forgotPasswordText.setOnClickListener(clickListener);
        loginButton.setOnClickListener(clickListener);

        phoneInput = findViewById(R.id.login_phone_number);
        passwordInput = findViewById(R.id.login_password);

        passwordInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Pressing Done on the keyboard in the second field submits exactly as the login
                // button does.
                if (i == EditorInfo.IME_ACTION_DONE) {
                    login();
                    return true;
                }
                return false;
            }
        });

        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only in password mode with non-empty text. In code mode it
                // stays hidden whatever the field holds.
                if (!verifyCodeMode) {
                    if (s.length() == 0) {
                        deletePasswordIcon.setVisibility(View.GONE);
                    } else {
                        deletePasswordIcon.setVisibility(View.VISIBLE);
                    }
                } else {
                    deletePasswordIcon.setVisibility(View.GONE);
                }
            }
        });

        // 手机号按 3-4-4 位插入空格显示
        phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            // Reformats the number into 3-4-4 groups, so 13812345678 becomes 138 1234 5678. Spaces
            // are dropped unless they sit at index 3 or 8. A space is inserted before the fourth
            // and ninth kept character when missing, so typing 13812 gives 138 12. Because setText
            // re-enters this watcher, the second pass finds the text already formatted and leaves
            // it unchanged.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // An empty field needs no formatting; afterTextChanged still hides the clear icon
                // for it.
                if (s == null || s.length() == 0) return;

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    if (i != 3 && i != 8 && s.charAt(i) == ' ') {
                        continue;
                    } else {
                        sb.append(s.charAt(i));
                        // A builder length of 4 or 9 means the character just appended starts the
                        // second or third group, so a space goes in front of it. When that
                        // character is itself the space at index 3 or 8, nothing is added.
                        if ((sb.length() == 4 || sb.length() == 9)  && sb.charAt(sb.length() -1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // A separator with no digit after it is removed. For example, deleting back from
                // 138 1 gives 138 rather than "138 ".
                if (sb.toString().endsWith(" ")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // When formatting added characters, the caret index is shifted for a space landing
                // at the edit position: one further when before is 0, otherwise one back.
                // afterTextChanged then moves the caret to the end of the text on every change.
                if (sb.toString().length() > s.toString().length()) {
                    int index = start + 1;
                    if (sb.charAt(start) == ' ') {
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
                    phoneInput.setText(sb.toString());
                    phoneInput.setSelection(index);
                } else if (!sb.toString().equals(s.toString())) {
                    phoneInput.setText(sb.toString());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Puts the caret at the end after every edit, including the rewrites done in
                // onTextChanged.
                phoneInput.setSelection(phoneInput.getText().toString().length());
                if (s.length() == 0) {
                    deletePhoneIcon.setVisibility(View.GONE);
                } else {
                    deletePhoneIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        // 我已阅读并同意 服务协议 、 隐私政策
        SpannableStringBuilder style = new SpannableStringBuilder();
        style.append("我已阅读并同意 服务协议 、 隐私政策");
        // start is the index of the first space, which is 7. The service-agreement link therefore
        // covers [8, 12), the four characters after that space, and the privacy link covers the
        // last four characters. Taps on these spans only register because agreementText is given
        // LinkMovementMethod below.
        int start = "我已阅读并同意 服务协议 、 隐私政策".indexOf(" ");
        ClickableSpan clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 服务协议
                RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage("https://h5.portal.example/app/user/service.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };
        style.setSpan(clickSpan, start + 1, start + 1 + 4, 0);
        //换颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")),
                start + 1, start + 1 + 4, 0);
        //换点击事件
        clickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // 隐私政策逻辑处理
                RouterHelper.getProvider(IRouterJsBridgeProvider.class).openWebPage("https://h5.portal.example/app/user/eprivacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);//去除超链接的下划线
            }
        };
        style.setSpan(clickSpan, style.length() - 4, style.length(), 0);
        //换颜色
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#5D85E0")),
                style.length() - 4, style.length(), 0);
        agreementText.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        agreementText.setText(style, TextView.BufferType.SPANNABLE);

        // Fixed default country code. onActivityResult replaces it when a result with
        // REQUEST_CODE_AREA_CODE arrives.
        countryCodeText.setText("+86");
        loginRightView.setOnClickListener(clickListener);
        deletePhoneIcon.setOnClickListener(clickListener);
        deletePasswordIcon.setOnClickListener(clickListener);
        findViewById(R.id.tourist_login_icon).setOnClickListener(clickListener);
        findViewById(R.id.tourist_login_text).setOnClickListener(clickListener);

        findViewById(R.id.more_login_icon).setOnClickListener(clickListener);
        findViewById(R.id.more_login_text).setOnClickListener(clickListener);
        showPasswordMode();
    }

    /**
     * One handler for every tappable view on the page. It dispatches by view identity for views
     * kept in fields, and by id for the visitor and more-options views, which are not kept in
     * fields. Register and forgot-password both open LoginInfoConfirmActivity with the typed
     * number. Register uses request code 1, which has no case in onActivityResult. Forgot-password
     * uses REQUEST_CODE_CONFIRM_INFO, so its result refills the form and logs in.
     */
    private class LoginClickListener extends SingleClickListener {

        @Override
        protected void onSingleClick(View v) {
            if (v == registerText) {
                Intent intent = new Intent();
                intent.putExtra(LoginActivity.FLAG_IS_NEW_USER_REGISTER, true);
                intent.putExtra(LoginActivity.FLAG_SHOW_USER_LOGIN_RELEVANCE_TITLE,
                        getResources().getText(R.string.register_action_bar_text));
                intent.putExtra("key_user_number", phoneInput.getText().toString().trim());

                // 跳转用户确认信息页面
                LoginInfoConfirmActivity.start(LoginActivity.this, intent, 1);
            } else if (v == forgotPasswordText) {
                Intent intent = new Intent();
                intent.putExtra(LoginActivity.FLAG_SHOW_USER_LOGIN_RELEVANCE_TITLE,
                        getResources().getText(R.string.change_password));
                intent.putExtra("key_user_number", phoneInput.getText().toString().trim());
                LoginInfoConfirmActivity.start(LoginActivity.this, intent, REQUEST_CODE_CONFIRM_INFO);
            } else if (v == loginButton) {
                login();
            } else if (v == loginRightView) {
                // 区号区域点击不做处理
            } else if (v == sendVerifyCodeButton) {
                // Sending a code needs the agreement checked, a non-empty number and exactly 11
                // digits once spaces are removed. Only then does the arithmetic captcha open; the
                // code request itself is sent from that dialog.
                if (agreementCheckBox.isChecked()) {
                    if (!InputValidator.checkEmptyString(phoneInput.getText().toString().replace(" ", ""), LoginActivity.this, 0)) {
                        if (phoneInput.getText().toString().replace(" ", "").length() == 11) {
                            showCaptchaDialog();
                        } else {
                            ToastUtils2.showToast("手机号码错误");
                        }
                    }
                } else {
                    // An unchecked agreement gives a toast and shakes the agreement row. Login,
                    // the WeChat option and the visitor option use the same pattern.
                    Toasty.normal(LoginActivity.this, "请勾选同意后点击").show();
                    Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                    findViewById(R.id.layout_agreement).startAnimation(shake);
                }
            } else if (v == deletePasswordIcon) {
                passwordInput.setText("");
            } else if (v == deletePhoneIcon) {
                phoneInput.setText("");
            } else if (v.getId() == R.id.tourist_login_icon || v.getId() == R.id.tourist_login_text) {
                // The visitor icon and text open the visitor area directly, without the agreement
                // check or the config request used by the visitor item in the options sheet.
                RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openVisitorMain();

            } else if (v.getId() == R.id.more_login_icon || v.getId() == R.id.more_login_text) {
                showLoginOptions();
            }
        }
    }

    /**
     * 更新安装包的下载目录
     */
    private String updateDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Deli/updates/";

    /**
     * 检查本地保存的更新信息，弹出更新提示
     */
    private void checkAppUpdate() {
        // Works from update info saved in preferences under "update" rather than a fresh request,
        // and does nothing without a download URL. The type field picks the dialog. "force" gives
        // a dialog that cannot be dismissed, whose only ways out are downloading or quitting.
        // "normal" gives a dismissable one, and any other value shows nothing.
        // AppConstants.isUpdateHandled stops either dialog from showing once the user has
        // cancelled or started a forced download.
        appUpdateInfo = (AppUpdateInfo) PrefsUtils.getObject(this, "update");
        if (appUpdateInfo != null && !TextUtils.isEmpty(appUpdateInfo.getUrl())) {
            // 含有；号分割 string类型改为数组类型 按同类版本展示
            List<String> upgradeHints = new ArrayList<>();
            try {
                if (!TextUtils.isEmpty(appUpdateInfo.getDescription())) {
                    // Description lines are split on the full-width semicolon, so "A；B" gives two
                    // hint rows. If anything throws before the assignment, upgradeHints is still
                    // the empty ArrayList and receives one default line.
                    upgradeHints = Arrays.asList(appUpdateInfo.getDescription().split("；"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                upgradeHints.add("修复了部分bug");
            }
            // 强制
            if ("force".equals(appUpdateInfo.getUpgrade_type())) {  // app升级类型，普通升级：normal； 强制升级：force
                DeiUiUpgradeDialogFragment forceDialog = new DeiUiUpgradeDialogFragment.Builder()
                        .setUpgradeList(upgradeHints)
                        .cancelTouchOut(false)
                        .cancelable(false)
                        .setDialogActionListener(new DeiUiUpgradeDialogFragment.OnDialogActionListener() {
                            @Override
                            public void onButtonClick() {
                                // A true return starts the download here. Otherwise the answer
                                // comes back in onRequestPermissionsResult under
                                // REQUEST_STORAGE_PERMISSION_FORCE, which starts the same
                                // download.
                                if (PermissionsUtil.requestWriteStoragePermission(LoginActivity.this, REQUEST_STORAGE_PERMISSION_FORCE)) {
                                    downloadForceUpdate();
                                }
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).build();
                // Back dismisses the update dialog and asks whether to quit. Cancel shows it again
                // with the same tag; confirm kills background processes, finishes the page and
                // ends the process with System.exit.
                forceDialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialogInterface) {
                        // 展示后再监听
                        forceDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    forceDialog.dismiss();
                                    DialogHelper.Companion.createConfirmDialog(LoginActivity.this, "", "确定要退出吗？", getString(R.string.confirm),
                                            getString(R.string.cancel), true, new DialogHelper.ConfirmDialogListener() {
                                                @Override
                                                public void onCancelClick() {
                                                    forceDialog.show(getSupportFragmentManager(), appUpdateInfo.getId());
                                                }

                                                @Override
                                                public void onConfirmClick() {
                                                    ActivityManager mActivityManager = (ActivityManager) LoginActivity.this
                                                            .getSystemService(Context.ACTIVITY_SERVICE);
                                                    mActivityManager.killBackgroundProcesses(LoginActivity.this.getPackageName());
                                                    LoginActivity.this.finish();
                                                    System.exit(0);
                                                }
                                            }).show(getSupportFragmentManager(), "");
                                    return true;
                                }
                                return false;
                            }
                        });
                    }
                });
                forceDialog.setTitle("发现新版本");
                forceDialog.setContentTitle("更新内容");
                forceDialog.setBtnStr("立即更新");
                forceDialog.setLogoDrawableRes(R.mipmap.icon_launcher_round);
                // The dialog is still built and configured when the flag is set; only showing it
                // is skipped.
                if (!AppConstants.isUpdateHandled) {
                    forceDialog.show(getSupportFragmentManager(), appUpdateInfo.getId());
                }
            } else if ("normal".equals(appUpdateInfo.getUpgrade_type())) {
                // 非强制
                DeiUiUpgradeDialogFragment fragment = new DeiUiUpgradeDialogFragment.Builder()
                        .setUpgradeList(upgradeHints)
                        .cancelTouchOut(true)
                        .setDialogActionListener(new DeiUiUpgradeDialogFragment.OnDialogActionListener() {
                            @Override
                            public void onButtonClick() {
                                if (PermissionsUtil.requestWriteStoragePermission(LoginActivity.this, REQUEST_STORAGE_PERMISSION_NORMAL)) {
                                    downloadUpdateInBackground();
                                }
                            }

                            @Override
                            public void onCancel() {
                                // Dismissing the normal dialog sets the process-wide flag, so the
                                // dialog does not come back when checkAppUpdate runs again in the
                                // same process.
                                AppConstants.isUpdateHandled = true;
                            }
                        })
                        .build();
                fragment.setTitle("发现新版本");
                fragment.setContentTitle("更新内容");
                fragment.setBtnStr("立即更新");
                fragment.setLogoDrawableRes(R.mipmap.icon_launcher_round);
                if (!AppConstants.isUpdateHandled) {
                    fragment.show(getSupportFragmentManager(), appUpdateInfo.getId());
                }
            }
        }

    }

    /**
     * 后台更新 不阻塞当前界面操作
     */
    private void downloadUpdateInBackground() {
        // Marks a download as running and writes the APK into updateDirectory as app name + "_V" +
        // version + "_.apk"; version 2.3.0 gives <app name>_V2.3.0_.apk. No progress UI is
        // attached, so the page stays usable.
        AppConstants.isDownloading = true;
        DownloadHelper.download(this, appUpdateInfo.getUrl(),
                updateDirectory + getString(R.string
                        .app_name) + "_V" + appUpdateInfo.getVersion() + "_.apk", null);
    }

    /**
     * 强制更新 阻塞当前界面操作
     */
    private void downloadForceUpdate() {
        // Sets isUpdateHandled first, so the force dialog is not offered again. It then starts the
        // same download as the background path and blocks the page with a modal horizontal
        // progress dialog fed by subscribeDownloadProgress. The dialog cannot be cancelled, and
        // back only acts once progress reaches the maximum, when it quits the app.
        AppConstants.isUpdateHandled = true;
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("正在下载...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        DownloadHelper.download(this, appUpdateInfo.getUrl(), updateDirectory + getString(R.string.app_name)
                + "_V" + appUpdateInfo.getVersion() + "_.apk", null);
        subscribeDownloadProgress(progressDialog);

        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 下载完成后按返回键退出App
                    if (progressDialog.getProgress() == progressDialog.getMax()) {
                        ActivityManager mActivityManager = (ActivityManager) LoginActivity.this
                                .getSystemService(Context.ACTIVITY_SERVICE);
                        mActivityManager.killBackgroundProcesses(LoginActivity.this.getPackageName());
                        LoginActivity.this.finish();
                        System.exit(0);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Shows the dialog and listens on the RxBus for DownloadBean events; the subscription goes
     * into disposables so onDestroy stops it. A failed event clears isUpdateHandled and closes the
     * dialog, so a later checkAppUpdate can offer the force prompt again. A stream error
     * subscribes again with the same dialog.
     */
    private void subscribeDownloadProgress(ProgressDialog progressDialog) {
        progressDialog.show();
        RxBus.getInstance().toObservable(DownloadBean.class)
                .subscribe(new Observer<DownloadBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(DownloadBean value) {
                        if (value.isFailed()) {
                            AppConstants.isUpdateHandled = false;
                            progressDialog.dismiss();
                            return;
                        }
                        updateProgress(value);
                    }

                    private void updateProgress(DownloadBean bean) {
                        // The percentage is computed in double to avoid integer division and then
                        // rounded, so 512 of 2048 bytes gives 25.
                        int progress = (int) Math.round(1.0 * bean.getBytesReaded() / bean.getTotal() * 100);
                        progressDialog.setProgress(progress);
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscribeDownloadProgress(progressDialog);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Runs after initViews because it writes into the phone and password fields. The phone field
     * takes the user_account extra first, moving focus to the password field, and otherwise the
     * most recent history entry. The WeChat API object created here is used by the WeChat option
     * in showLoginOptions and detached in onDestroy.
     */
    private void initData() {
        checkAppUpdate();
        // The last argument turns signature checking on; the object is registered with the same
        // app id before any request goes out.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        // The kick-out tip is dismissable and only informs the user. It is separate from the
        // offline dialog handled in onCreate.
        showKickOutDialog = getIntent().getBooleanExtra("key_show_kick_out_dialog", false);
        if (showKickOutDialog) {
            DialogHelper.Companion.createTipDialog(this, getString(R.string.kickout_notify),
                    "未登录或登录信息已经过期，请重新登录",
                    getString(R.string.confirm), true, (View.OnClickListener) null).show(getSupportFragmentManager(), "");
        }

        String userNumber = getIntent().getStringExtra("user_account");

        if (!TextUtils.isEmpty(userNumber)) {
            phoneInput.setText(userNumber);
            phoneInput.setSelection(userNumber.length());
            // 让用户输入密码
            passwordInput.requestFocus();
        }

        // 先前登录过的手机号列表，最近一次登录的在最后
        phoneNumberHistory = PrefsUtils.getList(LoginActivity.this, "key_phone_number_list");
        if (phoneNumberHistory == null) {
            phoneNumberHistory = new LinkedList<>();
        }
        if (phoneNumberHistory.size() > 0 && TextUtils.isEmpty(userNumber)) {
            // Falls back to the latest history entry only when no account was passed in; this
            // setText also goes through the 3-4-4 watcher.
            phoneInput.setText(phoneNumberHistory.get(phoneNumberHistory.size() - 1));
        }

        // A String equal to "finish" posted on the RxBus closes this page.
        RxBus.getInstance().subscribe2(String.class, new Consumer<String>() {
            @Override
            public void accept(String s) throws Exception {
                if (s.equals("finish")) {
                    LoginActivity.this.finish();
                }
            }
        });
    }

    /**
     * Hides the keyboard, then ignores the tap while a request is pending. Both fields must be
     * non-empty, the stripped phone must have 11 digits and the agreement must be checked. Only
     * then does a progress dialog open and a request go out. loginInProgress is cleared by
     * onUserError, navigateToHome, a true onUpdateInfo or setLoginInProgress.
     */
    private void login() {

        hideSoftKeyboard();
        if (loginInProgress) {
            return;
        }
        if (!InputValidator.checkEmptyView(phoneInput, this, 0) && !InputValidator.checkEmptyView(passwordInput, this, 16)) {
            // Spaces from the display format are removed, so 138 1234 5678 is sent as 13812345678.
            String mobile = phoneInput.getText().toString().trim().replace(" ", "");
            if (TextUtils.isEmpty(mobile) || mobile.length() != 11) {
                Toasty.normal(this, "手机号码错误").show();
                return;
            }
            if (agreementCheckBox.isChecked()) {
                ProgressUtil.displaySpecialProgress(this, true, new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                    }
                });
                Map<String, Object> requestData = new HashMap<>();
                requestData.put("mobile", mobile);
                // The same field holds either the password or the code. In password mode it is
                // sent as an MD5 hash to loginWithPhone; in code mode it is sent as typed to
                // autoLogin.
                if (!verifyCodeMode) {
                    requestData.put("password", Md5Digest.md5(passwordInput.getText().toString()));
                    presenter.loginWithPhone(requestData);
                } else {
                    requestData.put("verify_code", passwordInput.getText().toString());
                    presenter.autoLogin(requestData);
                }

                // Set only after the request is dispatched. The progress dialog opened above is
                // closed again in onUserError or onAgreementChecked.
                loginInProgress = true;
            } else {
                Toasty.normal(this, "请勾选同意后点击登录").show();
                Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                findViewById(R.id.layout_agreement).startAnimation(shake);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(LoginActivity.TAG, "onActivityResult: requestCode=" + requestCode + ", resultCode=" + resultCode + ", data=" + data);
        if (resultCode != RESULT_OK) {
            Log.e(LoginActivity.TAG, "bail due to resultCode=" + resultCode);
            return;
        }

        // Only RESULT_OK results get here. A confirm-info result carries account and password and
        // runs login() at once. A select-account result only fills the phone. An area-code result
        // replaces the +86 shown and then falls into default, which just breaks.
        switch (requestCode) {
            // 确认身份
            case REQUEST_CODE_CONFIRM_INFO:
                // Both fields are refilled before login() runs, so login reads the returned values
                // and still applies its own checks.
                phoneInput.setText(data.getStringExtra("user_account_number"));
                passwordInput.setText(data.getStringExtra("user_password"));
                phoneInput.setSelection(data.getStringExtra("user_account_number").length());
                passwordInput.setSelection(data.getStringExtra("user_password").length());
                login();

                break;
            // 选择账号
            case REQUEST_CODE_SELECT_ACCOUNT:
                phoneInput.setText(data.getStringExtra("user_account_number"));
                break;
            // 区号
            case REQUEST_CODE_AREA_CODE:
                String areaCode = data.getStringExtra("area_code");
                countryCodeText.setText(areaCode);
            default:
                break;
        }
    }

    /**
     * Hands the product-directory caching job to CustomNotificationJobIntentService through a
     * single thread of minimum priority. Calling shutdown right after execute still lets the
     * queued task run and then lets the thread end.
     */
    private void startProductCacheService() {
        ThreadPoolExecutor singleThreadExecutor = new ThreadPoolExecutor(1,
                1,
                0L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                new ThreadFactory() {
                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread thread = new Thread(r);
                        thread.setPriority(Thread.MIN_PRIORITY);
                        return thread;
                    }
                });

        singleThreadExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction("com.valvotra.app.smartoffice.action_cache_product_directory");
                CustomNotificationJobIntentService.enqueueWork(LoginActivity.this, intent);
            }
        });
        singleThreadExecutor.shutdown();
    }

    /**
     * Called by the presenter after a successful login. The user must be stored first because
     * onUpdateInfo passes it on. It then saves uid, token, expiry and the number, and starts
     * product caching and the analytics binding. Last, it asks the presenter for the update and
     * agreement checks.
     */
    @Override
    public void onUserLoaded(User user) {
        this.user = user;
        // Remove-then-add keeps each number once and puts this one last, so a history of [A, B]
        // becomes [B, A] after logging in as A.
        phoneNumberHistory.remove(phoneInput.getText().toString().trim().replace(" ", ""));
        phoneNumberHistory.add(phoneInput.getText().toString().trim().replace(" ", ""));
        PrefsUtils.putList(LoginActivity.this, "key_phone_number_list", phoneNumberHistory);
        // saveMobile receives the digits only, while saveInputMobile keeps the spaced display
        // form, for example 13812345678 and 138 1234 5678.
        UserSession.saveMobile(this, phoneInput.getText().toString().replace(" ", ""));
        UserSession.saveUid(this, user.getUid());
        UserSession.saveToken(this, user.getToken());
        UserSession.saveExpire(this, user.getExpire());
        UserSession.saveInputMobile(this, phoneInput.getText().toString());
        startProductCacheService();
        SensorsDataUtils.bind(user);
        presenter.checkUpdate();
        presenter.checkAgreement();
    }


    /**
     * Opens the main area through the router and clears the in-progress flag; its caller,
     * onAgreementChecked, finishes the page afterwards.
     */
    private void navigateToHome() {
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        loginInProgress = false;
    }

    /**
     * Shows the error message when there is one, closes the progress dialog opened by login and
     * clears loginInProgress so the user can retry.
     */
    @Override
    public void onUserError(ExceptionHandler.GivenMessageException e) {
        if (!TextUtils.isEmpty(e.getMessage())) {
            Toasty.normal(LoginActivity.this, e.getMessage()).show();
        }

        ProgressUtil.displaySpecialProgress(this, false, null);

        Logger.e(getPackageName(), e.getMessage());

        loginInProgress = false;
    }

    /**
     * When the result asks for user info, opens the user-info fragment with the logged-in user.
     * SINGLE_TOP with CLEAR_TOP reuses a running instance of that activity and removes the
     * activities above it.
     */
    @Override
    public void onUpdateInfo(NeedUpdateInfo needUpdateInfo) {
        if (needUpdateInfo.isResult()) {
            Intent intent = new Intent(this, UserContentActivity.class);
            intent.putExtra(UserContentActivity.KEY_FRAGMENT, UserContentActivity.FRAGMENT_USER_INFO);
            intent.putExtra("key_user_detail_request_data", user);
            intent.putExtra("key_is_need_login", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            loginInProgress = false;
        }
    }

    /**
     * Runs the resend countdown after a code has been requested. interval emits 0, 1, 2 and so on
     * each second, take(61) stops after 61 values, and the map turns them into 60 down to 0. The
     * button shows 60S through 0S and is re-enabled on completion. It is disabled at subscription,
     * before the first tick. observeOn moves the view updates to the main thread, and the
     * disposable in disposables stops the timer when the page is destroyed.
     */
    @Override
    public void onPhoneChanged() {
        // 倒数一分钟
        disposables.add(
                Observable.interval(0, 1, TimeUnit.SECONDS)
                        .take(61)
                        .map(new Function<Long, Long>() {
                            @Override
                            public Long apply(Long aLong) throws Exception {
                                return 60 - aLong;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(Disposable disposable) throws Exception {
                                sendVerifyCodeButton.setEnabled(false);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(Long countDown) {
                                sendVerifyCodeButton.setEnabled(false);
                                sendVerifyCodeButton.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.low_level_text_color));
                                sendVerifyCodeButton.setText(countDown + "S");
                            }

                            @Override
                            public void onComplete() {
                                sendVerifyCodeButton.setEnabled(true);
                                sendVerifyCodeButton.setTextColor(ContextCompat.getColor(LoginActivity.this, R.color.deli_main_color));
                                sendVerifyCodeButton.setText(getString(R.string.button_send_verify_code));
                            }
                        }));
    }


    /**
     * Result of the visitor config request sent from showVisitorLoginDialog. It puts DeviceManager
     * into experience mode with the config, opens the main area and closes this page.
     */
    @Override
    public void onConfigLoaded(ConfigInfo configInfo) {
        DeviceManager.getInstance().setExperience(true);
        DeviceManager.getInstance().setConfigInfo(configInfo);
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        finish();
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(this, e.getMessage()).show();
    }

    /**
     * Shows the maintenance notice only when content exists and maintain equals 1. A cancel value
     * of 1 makes it blocking: it cannot be cancelled, its button ends the app, and back asks
     * whether to quit, showing the notice again on cancel. Any other cancel value gives a plain
     * dismissable tip. AppConstants.isNoticeShowing is set once the dialog is on screen.
     */
    @Override
    public void onCloseNotify(CloseNotify closeNotify) {
        if (closeNotify == null || closeNotify.getContent() == null ||
                (closeNotify != null && closeNotify.getMaintain().intValue() != 1)) {
            return;
        }
        boolean isCancelable = true;
        if (closeNotify.getContent().getCancel().intValue() == 1) {
            isCancelable = false;
        }

        final DeiUiDialogFragment noticeDialog = DialogHelper.Companion.createTipDialog(this, "公告", closeNotify.getContent().getMsg(),
                "我知道了", isCancelable, new SingleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        if (closeNotify.getContent().getCancel().intValue() == 1) {
                            ActivityManager mActivityManager = (ActivityManager) LoginActivity.this
                                    .getSystemService(Context.ACTIVITY_SERVICE);
                            mActivityManager.killBackgroundProcesses(LoginActivity.this.getPackageName());
                            LoginActivity.this.finish();
                            System.exit(0);
                        }
                    }
                });
        noticeDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                // When the fragment has no Dialog at the time of the callback, neither the flag
                // nor the key listener is set.
                if (noticeDialog == null || noticeDialog.getDialog() == null) {
                    return;
                }
                AppConstants.isNoticeShowing = true;
                // 展示后再监听
                noticeDialog.getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK
                                && closeNotify.getContent().getCancel().intValue() == 1) {
                            noticeDialog.dismiss();
                            DialogHelper.Companion.createConfirmDialog(LoginActivity.this, "", "确定要退出吗？", getString(R.string.confirm),
                                    getString(R.string.cancel), true, new DialogHelper.ConfirmDialogListener() {
                                        @Override
                                        public void onCancelClick() {
                                            noticeDialog.show(getSupportFragmentManager(), "");
                                        }

                                        @Override
                                        public void onConfirmClick() {
                                            ActivityManager mActivityManager = (ActivityManager) LoginActivity.this
                                                    .getSystemService(Context.ACTIVITY_SERVICE);
                                            mActivityManager.killBackgroundProcesses(LoginActivity.this.getPackageName());
                                            LoginActivity.this.finish();
                                            System.exit(0);
                                        }
                                    }).show(getSupportFragmentManager(), "");
                            return true;
                        }
                        return false;
                    }
                });
            }
        });
        noticeDialog.show(getSupportFragmentManager(), "");
    }

    /**
     * Last step of a successful login. It closes the progress dialog, then routes. New users go to
     * CompletePasswordActivity. Returning users on a device with fingerprint support but no stored
     * fingerprint phone go to the fingerprint setting. Everyone else goes home. The page finishes
     * in all three cases.
     */
    @Override
    public void onAgreementChecked(boolean isNewUser) {
        ProgressUtil.displaySpecialProgress(LoginActivity.this, false, null);
        if (isNewUser) {
            startActivity(new Intent(this, CompletePasswordActivity.class));
        } else {
            // 设备支持指纹但尚未开启指纹登录
            if (FingerprintUtils.isFingerprintAvailable(LoginActivity.this) && TextUtils.isEmpty(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"))) {
                RouterHelper.getProvider(IRouterSettingProvider.class).openFingerprintSetting();
            } else {
                navigateToHome();
            }
        }

        finish();
    }


    /**
     * Back never returns to an earlier page. It posts finish_all on the RxBus, kills background
     * processes and exits the process.
     */
    @Override
    public void onBackPressed() {
        // 通知其他页面关闭，然后退出App
        RxBus.getInstance().post("finish_all");

        ActivityManager mActivityManager = (ActivityManager) LoginActivity.this
                .getSystemService(Context.ACTIVITY_SERVICE);
        mActivityManager.killBackgroundProcesses(LoginActivity.this.getPackageName());
        LoginActivity.this.finish();
        System.exit(0);
    }

    /**
     * Lets other code set or clear the flag that blocks repeat login submits.
     */
    public void setLoginInProgress(boolean loginInProgress) {
        this.loginInProgress = loginInProgress;
    }

    /**
     * Reuses the password field for a numeric code. The text is cleared so that typed password
     * characters are not sent as a code. The register and forgot links hide and the send-code
     * button appears. verifyCodeMode has to change together with these views, because login and
     * the password watcher both read it.
     */
    private void showVerifyCodeMode() {
        passwordInput.setText("");
        passwordInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        verifyCodeMode = true;
        registerText.setVisibility(View.GONE);
        forgotPasswordText.setVisibility(View.GONE);
        deletePasswordIcon.setVisibility(View.GONE);
        passwordTypeIcon.setImageResource(R.mipmap.verification_code);
        passwordInput.setHint(getString(R.string.verify_code_hint));
        sendVerifyCodeButton.setVisibility(View.VISIBLE);
    }

    /**
     * Reverse of showVerifyCodeMode: masked text input, register and forgot links shown, send-code
     * button hidden. The clear icon is left to the password watcher, which updates it on the next
     * edit.
     */
    private void showPasswordMode() {
        passwordInput.setText("");
        passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        verifyCodeMode = false;
        registerText.setVisibility(View.VISIBLE);
        forgotPasswordText.setVisibility(View.VISIBLE);
        passwordTypeIcon.setImageResource(R.mipmap.password);
        passwordInput.setHint(getString(R.string.password_hint));
        sendVerifyCodeButton.setVisibility(View.GONE);
    }

    /**
     * Shows an arithmetic check before a code is sent. The list from createProblem is read as
     * first operand, operator code, second operand and answer. Operator 2 shows "-", 3 shows "x",
     * and 1 or any other value shows "+". The typed result must match the answer's string form,
     * such as "7" for 3+4, before presenter.changePhone requests a login code for the stripped
     * number. A wrong answer turns the hint red, shakes it and keeps the dialog open.
     */
    private void showCaptchaDialog() {
        DeiUiCustomBuilderDialogFragment dialog = new DeiUiCustomBuilderDialogFragment.Builder()
                .cancelTouchOut(false)
                .resView(R.layout.dialog_captcha)
                .resStyle(R.style.DeiUiActionSheetDialogStyle)
                .build();
        dialog.show(getSupportFragmentManager(), dialog.getTag());
        // dialog展示后再绑定
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                List<Integer> list = ArithmeticProblemGenerator.createProblem();
                ((TextView) dialog.findChildView(R.id.tv_first)).setText(list.get(0).toString());
                switch (list.get(1)) {
                    case 2:
                        ((TextView) dialog.findChildView(R.id.tv_type)).setText("-");
                        break;
                    case 3:
                        ((TextView) dialog.findChildView(R.id.tv_type)).setText("x");
                        break;
                    case 1:
                    default:
                        ((TextView) dialog.findChildView(R.id.tv_type)).setText("+");
                        break;
                }
                ((TextView) dialog.findChildView(R.id.tv_second)).setText(list.get(2).toString());
                dialog.findChildView(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.findChildView(R.id.tv_agree).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String result = ((EditText) dialog.findChildView(R.id.et_result)).getText().toString();
                        // The comparison is on strings, so inputs such as " 7" or "07" count as
                        // wrong for an answer of 7.
                        if (result.equals(list.get(3).toString())) {
                            ((TextView) dialog.findChildView(R.id.tv_hint)).setTextColor(getResources().getColor(R.color.middle_level_text_color));
                            presenter.changePhone(phoneInput.getText().toString().replace(" ", ""), VerifyCodeEnum.LOGIN.getValue());
                            dialog.dismiss();
                        } else {
                            ((TextView) dialog.findChildView(R.id.tv_hint)).setTextColor(Color.parseColor("#FF4448"));
                            Animation shake = AnimationUtils
                                    .loadAnimation(getApplicationContext(), R.anim.shake);
                            dialog.findChildView(R.id.tv_hint).startAnimation(shake);
                            Toasty.normal(LoginActivity.this, "计算错误").show();
                        }
                    }
                });
                dialog.findChildView(R.id.tv_refresh).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refills the same list rather than replacing it, because the agree
                        // handler holds this list reference and must check the new answer. The
                        // list returned by createProblem therefore has to allow clear and addAll.
                        list.clear();
                        list.addAll(ArithmeticProblemGenerator.createProblem());
                        ((TextView) dialog.findChildView(R.id.tv_first)).setText(list.get(0).toString());
                        switch (list.get(1)) {
                            case 2:
                                ((TextView) dialog.findChildView(R.id.tv_type)).setText("-");
                                break;
                            case 3:
                                ((TextView) dialog.findChildView(R.id.tv_type)).setText("x");
                                break;
                            case 1:
                            default:
                                ((TextView) dialog.findChildView(R.id.tv_type)).setText("+");
                                break;
                        }
                        ((TextView) dialog.findChildView(R.id.tv_second)).setText(list.get(2).toString());
                    }
                });
            }
        });

    }

    /**
     * Builds the more-options sheet. The fingerprint item appears only when the device supports
     * it, the history holds some number and a fingerprint phone is stored. The mode item is
     * labelled with the other mode and switches to it; in password mode it offers code login. The
     * WeChat and visitor items need the agreement checked.
     */
    private void showLoginOptions() {
        String placeholder = verifyCodeMode ? "密码登录" : "验证码登录";

        ActionSheetDialog sheetDialog = new ActionSheetDialog(this)
                .create()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true);
        if (FingerprintUtils.isFingerprintAvailable(this) && phoneNumberHistory.size() > 0 && !TextUtils.isEmpty(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"))) {
            sheetDialog.addItem("指纹登录", ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                @Override
                public void onItemClick(int which) {
                    loginWithFingerprint(PrefsUtils.getString(LoginActivity.this, "key_finger_print_phone"));
                }
            });
        }
        sheetDialog
                .addItem("微信登录", ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        // Requests WeChat authorisation with the snsapi_userinfo scope and a fixed
                        // state string, and this page does not receive the reply directly. A false
                        // return from sendReq is shown as WeChat not being installed.
                        if (agreementCheckBox.isChecked()) {
                            SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_微信登录";
                            boolean success = wxApi.sendReq(req);
                            if (success == false) {
                                Toasty.normal(LoginActivity.this, "未安装微信").show();
                            }
                        } else {
                            Toasty.normal(LoginActivity.this, "请勾选同意后点击登录").show();
                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            findViewById(R.id.layout_agreement).startAnimation(shake);
                        }
                    }
                })
                .addItem(placeholder, ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if (verifyCodeMode) {
                            showPasswordMode();
                        } else {
                            showVerifyCodeMode();
                        }
                    }
                })
                .addItem("虚拟体验设备", ActionSheetDialog.SheetStyle.Blue, new ActionSheetDialog.OnItemClickListener() {
                    @Override
                    public void onItemClick(int which) {
                        if (agreementCheckBox.isChecked()) {
                            showVisitorLoginDialog();
                        } else {
                            Toasty.normal(LoginActivity.this, "请勾选同意后点击登录").show();
                            Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);
                            findViewById(R.id.layout_agreement).startAnimation(shake);
                        }
                    }
                })
                .show();
    }

    /**
     * Asks for confirmation before visitor mode. On confirm it requests the visitor configuration
     * with a fixed client id and a JSON content type, and the presenter answers through
     * onConfigLoaded.
     */
    private void showVisitorLoginDialog() {
        DialogHelper.Companion.createConfirmDialog(this, "欢迎使用优思办公", "你将以游客的身份进入App的虚体验功能，可以体验优思智能设备，是否进行体验？", "确定", "取消", true, new DialogHelper.ConfirmDialogListener() {
            @Override
            public void onCancelClick() {
            }

            @Override
            public void onConfirmClick() {
                Map<String, String> params = new HashMap<>();
                params.put("Content-Type", "application/json;charset=UTF-8");
                params.put("client_id", "YOUR_VISITOR_CLIENT_ID");

                presenter.loadConfig(params);
            }
        }).show(getSupportFragmentManager(), "");
    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever field has focus.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }


    /**
     * allGranted starts false for an empty result array, which Android delivers when a request is
     * interrupted, and any denial also makes it false. Each storage code resumes its matching
     * download. A refusal shows a tip that points to the app's storage permission setting.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        boolean allGranted = (grantResults.length != 0);
        for (int i : grantResults) {
            if (i == PackageManager.PERMISSION_DENIED) {
                allGranted = false;
                break;
            }
        }
        switch (requestCode) {
            case REQUEST_STORAGE_PERMISSION_NORMAL:
                if (allGranted) {
                    downloadUpdateInBackground();
                } else {
                    DialogUtils.showPermissionTip(this, "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用优思办公，设置路径：设置→应用→优思办公→权限→读写手机储存");
                }
                break;
            case REQUEST_STORAGE_PERMISSION_FORCE:
                if (allGranted) {
                    downloadForceUpdate();
                } else {
                    DialogUtils.showPermissionTip(this, "我们需要获取存储空间，储存相关信息；否则，您将无法正常使用优思办公，设置路径：设置→应用→优思办公→权限→读写手机储存");
                }
                break;
            default:
                break;
        }
    }
}

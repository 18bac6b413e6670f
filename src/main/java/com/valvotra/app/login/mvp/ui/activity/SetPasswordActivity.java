/*
 * Screen where the user sets a password for the account number passed in by launch or
 * launchForResult, submits it through RegisterPresenter and then reacts to the presenter's
 * AccountView callbacks. The integer type extra picks the button label, the request and the
 * follow-up step. Types 2 and 4 send mobile, password digest and verification code via
 * submitPassword, while types 1 and 3 send mobile and digest via submitRegistration. After
 * onPasswordSet, type 2 goes on to a password login whose onLoggedIn stores the session and closes
 * the screen, and other types return RESULT_OK. Both launchers write the same three extra keys
 * that initView reads back.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.valvotra.app.uikit.view.widget.XEditText;

import app.ble.StatusBarHelper;

import app.account.AccountContract;
import app.account.RegisterPresenter;

import common.util.ToastUtils2;

import digest.Md5Digest;

import session.UserSession;

import listener.SingleClickListener;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码
 */
@Route(path = "/login/SetPasswordActivity")
public class SetPasswordActivity extends AppCompatActivity implements AccountContract.AccountView {

    private String userNumber;
    /**
     * Defaults to 2 here and in initView when the caller supplies no type extra; a value outside
     * 1–4 gets the default label but matches neither submit branch in the confirm handler.
     */
    private int mType = 2;//上个界面传过来的type
    /**
     * Verification code from the caller, sent only with the type 2 and 4 request.
     */
    private String mVerifyCode;
    private XEditText passwordEditText;
    private TextView confirmButton;
    private TextView subTitleText;
    /**
     * 清除按钮
     */
    private ImageView  deletePasswordIcon;

    /**
     * Created in initView with this activity as both context and view; onDestroy calls
     * clearDisposables on it.
     */
    private RegisterPresenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_set_password);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the presenter's pending work once the activity is gone, which relies on presenter
        // having been assigned in initView during onCreate.
        presenter.clearDisposables();
    }

    public static void launch(Context activity, String userNumber , String code , int type) {
        Intent intent = new Intent();
        intent.putExtra("key_user_number", userNumber);
        intent.putExtra("key_set_password_type", type);
        intent.putExtra("key_verify_code", code);
        intent.setClass(activity, SetPasswordActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Writes the same extras as launch; with a null requestCode it falls back to a plain start, so
     * no result reaches the caller even if onPasswordSet calls setResult.
     */
    public static void launchForResult(Activity activity, String userNumber, String code, int type, Integer requestCode) {
        Intent intent = new Intent();
        intent.putExtra("key_user_number", userNumber);
        intent.putExtra("key_set_password_type", type);
        intent.putExtra("key_verify_code", code);
        intent.setClass(activity, SetPasswordActivity.class);
        if (requestCode != null) {
            activity.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivity(intent);
        }
    }

    private void initView() {
        setupToolbar();

        userNumber = getIntent().getStringExtra("key_user_number");
        mType = getIntent().getIntExtra("key_set_password_type", 2);
        mVerifyCode = getIntent().getStringExtra("key_verify_code");

        confirmButton = findViewById(R.id.confirm_done_button);
        passwordEditText = findViewById(R.id.edit_password);
        subTitleText = findViewById(R.id.confirm_sub_title);
        deletePasswordIcon = findViewById(R.id.iv_delete_password);

        // The subtitle embeds the account number read from the intent.
        subTitleText.setText("您可以使用设置的密码登录您的"+userNumber+"账号");
        passwordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the clear icon only while the field has text; tapping the icon sets empty
                // text, which runs this watcher again and hides the icon.
                if (editable.length()==0){
                    deletePasswordIcon.setVisibility(View.GONE);
                }else{
                    deletePasswordIcon.setVisibility(View.VISIBLE);
                }
            }
        });
        deletePasswordIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                passwordEditText.setText("");
            }
        });

        presenter = new RegisterPresenter(this,this);

        // Types 1 and 2 read "完成并登录" and types 3 and 4 read "完成"; any other value falls back to
        // the type 1/2 label.
        switch (mType){
            case 1:
            case 2:
                confirmButton.setText("完成并登录");
                break;
            case 3:
            case 4:
                confirmButton.setText("完成");
                break;
            default:
                confirmButton.setText("完成并登录");
                break;
        }
        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Works on the trimmed text: "  abc " trims to length 3 and shows the format
                // error, a field of only spaces trims to empty and asks for a password, and six or
                // more trimmed characters pass.
                if (TextUtils.isEmpty(passwordEditText.getText().toString().trim())||passwordEditText.getText().toString().trim().length()<6){
                    if (passwordEditText.getText().toString().trim().length()>0&&passwordEditText.getText().toString().trim().length()<6){
                        ToastUtils2.showToast("密码格式错误");
                    }else{
                        ToastUtils2.showToast("请输入密码");
                    }
                    return;
                }

                if (mType==2
                        ||mType==4){
                    Map<String, Object> params = new HashMap<>(3);
                    params.put("mobile",userNumber);
                    // The password goes out as the MD5 digest of the trimmed text.
                    params.put("password", Md5Digest.md5(passwordEditText.getText().toString().trim()));
                    params.put("verify_code",mVerifyCode);
                    presenter.submitPassword(params);
                }else if(mType==1
                        ||mType==3){
                    Map<String, Object> params = new HashMap<>(2);
                    params.put("mobile", userNumber);
                    params.put("password", Md5Digest.md5(passwordEditText.getText().toString().trim()));
                    presenter.submitRegistration(params);
                }
            }
        });
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.single_title_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Hides the toolbar title; INVISIBLE keeps its layout space.
        View viewTitle = toolbar.findViewById(R.id.toolbar_title_tv);
        viewTitle.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLoggedIn(User user) {
        // Account and mobile both store the number this screen was launched with, while uid, token
        // and expire come from the returned user.
        UserSession.saveAccount(this, userNumber);
        UserSession.saveUid(this, user.getUid());
        UserSession.saveToken(this, user.getToken());
        UserSession.saveExpire(this, user.getExpire());
        UserSession.saveMobile(this, userNumber);
        ProgressUtil.displaySpecialProgress(this, false, null);
        //埋点提交登录之后的信息
        SensorsDataUtils.bind(user);
        // Opens smart-office access only after the session values above are saved and analytics is
        // bound, then closes this screen.
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        finish();
    }

    @Override
    public void onSmsSent() {
        // Only type 1 continues into smart-office access here, and every type closes the screen.
        if (mType==1){
            RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
        }
        finish();
    }

    @Override
    public void onPasswordSet() {
        // Type 2 chains a login, hashing the field's current trimmed text the same way as at
        // submit; every other type reports RESULT_OK to a launchForResult caller and closes.
        if (mType==2){
            Map<String, Object> params = new HashMap<>(2);
            params.put("mobile", userNumber);
            params.put("password", Md5Digest.md5(passwordEditText.getText().toString().trim()));
            presenter.loginWithPassword(params);
        }else{
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException e) {
        // Presenter failures show only a toast with the exception message, and the screen stays
        // open for another try.
        Toasty.normal(this,e.getMessage()).show();
    }
}

/*
 * Collects a phone number, spacing it into 3-4-4 groups as it is typed, and routes an 11-digit
 * number onward. Types 2 and 4 go to ForgetPasswordActivity; every other type goes to
 * LoginVerifyConfirmActivity, which also receives the change-phone access code. The type comes
 * from the launching intent, and type 5 also changes the title. LoginVerifyConfirmActivity is
 * started for a result under request code 1. A RESULT_OK that comes back under that code is passed
 * up to this screen's own caller before the screen closes.
 */
package com.valvotra.app.login.mvp.ui.activity;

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
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.uikit.view.widget.XEditText;

import app.ble.StatusBarHelper;

import es.dmoral.toasty.Toasty;

import app.account.SmsCodeContract;
import app.account.SmsCodePresenterImpl;

import listener.SingleClickListener;

@Route(path = "/login/LoginInfoConfirmActivity")
public class LoginInfoConfirmActivity extends AppCompatActivity implements SmsCodeContract.SmsCodeView {
    private XEditText phoneEditText;
    /**
     * Request code passed to the downstream screens; onActivityResult only reacts to results under
     * this code.
     */
    public static final int REQUEST_CODE = 1;
    private TextView confirmButton;
    private ImageView deletePhoneIcon;
    /**
     * Prefilled number from the key_user_number extra; when it is null or empty the field starts
     * empty.
     */
    private String userNumber;
    private SmsCodePresenterImpl presenter;
    /**
     * Flow type from key_set_password_type, defaulting to 1; it decides the title and which screen
     * the confirm button opens.
     */
    private int mType;

    /**
     * Reuses the caller's intent, so extras it already holds, such as key_user_number or
     * key_change_phone_access_code, reach this screen along with the type.
     */
    public static void start(Context context, Intent intent, int type) {
        intent.setClass(context, LoginInfoConfirmActivity.class);
        intent.putExtra("key_set_password_type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarHelper.setTranslucent(this);
        StatusBarHelper.setLightMode(this);
        setContentView(R.layout.activity_login_confirm);

        initView();

    }

    private void initView() {
        initToolbar();
        userNumber = getIntent().getStringExtra("key_user_number");
        mType = getIntent().getIntExtra("key_set_password_type", 1);
        phoneEditText = (XEditText) findViewById(R.id.login_phone_number);
        confirmButton = (TextView) findViewById(R.id.confirm_button);
        deletePhoneIcon = (ImageView) findViewById(R.id.iv_delete_phone);
        presenter = new SmsCodePresenterImpl(this, this);

        if (mType == 5) {
            TextView title = (TextView) findViewById(R.id.confirm_big_title);
            title.setText("请输入新的手机号");
        }
        phoneEditText.setText(userNumber);
        // The text watcher is attached only below, so this prefilled number is not reformatted;
        // the cursor goes to its end.
        if (!TextUtils.isEmpty(userNumber)) {
            phoneEditText.setSelection(userNumber.length());
            deletePhoneIcon.setVisibility(View.VISIBLE);
        }


        // Formats the number as "xxx xxxx xxxx" while typing
        phoneEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Empty text needs no formatting, but afterTextChanged still runs and hides the
                // delete icon.
                if (charSequence == null || charSequence.length() == 0) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // Rebuilds the text from scratch: spaces are dropped unless they sit at index 3 or
                // 8, where a separator belongs.
                for (int j = 0; j < charSequence.length(); j++) {
                    if (j != 3 && j != 8 && charSequence.charAt(j) == ' ') {
                        continue;
                    }
                    sb.append(charSequence.charAt(j));
                    // When the builder reaches 4 or 9 characters and the last one is not a space,
                    // a space is inserted before it. Typing "1381" builds "138", then "1381",
                    // which becomes "138 1".
                    if (sb.length() == 4 || sb.length() == 9) {
                        char c = sb.charAt(sb.length() - 1);
                        if (' ' != c) {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // A separator left at the end is dropped. Deleting the last digit of "138 1"
                // leaves "138 ", which becomes "138".
                if (sb.toString().endsWith(" ")) {
                    sb.deleteCharAt(sb.length() - 1);
                }
                // setText re-enters this watcher. Once the text is already formatted it matches
                // the builder and no further setText runs, which ends the recursion.
                if (sb.toString().length() > charSequence.toString().length()) {
                    // The text grew because separators were inserted, so the cursor is moved. It
                    // goes one past the edit point. While typing, it moves one further if a space
                    // now sits at the edit point. While deleting, a space there moves it back one.
                    // A single replaced character also moves it back one.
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

                    phoneEditText.setText(sb.toString());
                    // An edit at the end puts the cursor at the end of the new text. For "1381",
                    // start+count is 4, the old length, so the cursor lands at 5 after "138 1".
                    phoneEditText.setSelection(start + count == charSequence.length() ? sb.length() : index);
                } else if (!sb.toString().equals(charSequence.toString())) {
                    phoneEditText.setText(sb.toString());
                    phoneEditText.setSelection(Math.min(start + count, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Also runs for the setText calls above, so the icon follows the final formatted
                // text.
                if (0 == editable.length()) {
                    deletePhoneIcon.setVisibility(View.GONE);
                } else {
                    deletePhoneIcon.setVisibility(View.VISIBLE);
                }
            }
        });

        deletePhoneIcon.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                phoneEditText.setText("");
            }
        });
        confirmButton.setOnClickListener(new SingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Spaces are stripped before the length check, so "138 1234 5678" counts as 11
                // characters; only exactly 11 moves on.
                if (phoneEditText.getText().toString().trim().replace(" ", "").length() == 11) {
                    if ((mType == 2) || (mType == 4)) {
                        ForgetPasswordActivity.start(LoginInfoConfirmActivity.this, phoneEditText.getText().toString().trim().replace(" ", ""), mType, 1);
                    } else {
                        // Passes request code 1, so a RESULT_OK from the verify screen comes back
                        // through onActivityResult.
                        LoginVerifyConfirmActivity.startWithAccessCode(LoginInfoConfirmActivity.this, phoneEditText.getText().toString().trim().replace(" ", ""), mType, 1, getIntent().getStringExtra("key_change_phone_access_code"));
                    }
                } else {
                    // The number has the wrong length here; an empty field gets a different toast
                    // from a too-short or too-long number.
                    if (TextUtils.isEmpty(phoneEditText.getText().toString().trim().replace(" ", ""))) {
                        Toasty.normal(LoginInfoConfirmActivity.this, "请输入手机号码").show();
                    } else {
                        Toasty.normal(LoginInfoConfirmActivity.this, "手机号码错误").show();
                    }
                }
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
        // INVISIBLE rather than GONE keeps the title's space in the toolbar layout.
        View title = toolbar.findViewById(R.id.toolbar_title_tv);
        title.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards success up the chain: the caller receives RESULT_OK and this screen closes as
        // well.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onCodeSuccess() {
        // Routes the same way as the confirm button, using the number currently in the field with
        // its spaces removed.
        if ((mType == 2) || (mType == 4)) {
            ForgetPasswordActivity.start(LoginInfoConfirmActivity.this, phoneEditText.getText().toString().trim().replace(" ", ""), mType, 1);
        } else {
            LoginVerifyConfirmActivity.startWithAccessCode(LoginInfoConfirmActivity.this, phoneEditText.getText().toString().trim().replace(" ", ""), mType, 1, getIntent().getStringExtra("key_change_phone_access_code"));
        }
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException exception) {
        Toasty.normal(LoginInfoConfirmActivity.this, exception.getMessage()).show();
    }
}

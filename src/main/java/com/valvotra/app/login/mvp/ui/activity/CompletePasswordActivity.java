/*
 * Guides the user through setting a login password after sign-in, with live feedback and two ways
 * out. As the password is typed, a text watcher rewrites the security title, hint, progress bar
 * and two rule indicators from the length alone. Submitting a password of 6 to 16 characters sends
 * the session mobile and an MD5 digest of the password through RegisterPresenter; shorter or
 * longer input only shakes the length rule. Skip, the back key and the non-fingerprint branch of
 * onSmsSent all end in jumpToHome, which opens the smart office screen and finishes this activity.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.router.IRouterSettingProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import util.FingerprintUtils;
import com.valvotra.app.uikit.view.widget.XEditText;
import com.gyf.barlibrary.ImmersionBar;
import com.quick.qt.analytics.QtTrackAgent;

import session.UserSession;

import app.account.AccountContract;
import app.account.RegisterPresenter;

import digest.Md5Digest;
import es.dmoral.toasty.Toasty;
import prefs.PrefsUtils;
import listener.SingleClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 引导用户设置密码
 */
public class CompletePasswordActivity extends AppCompatActivity implements AccountContract.AccountView {

  private XEditText passwordEdit;
  private XEditText phoneEdit;
  private TextView mTvTitle;
  private ImageView titleStatusIcon;
  private TextView hintText;
  private TextView suggestOneText;
  private ImageView suggestOneIcon;
  private TextView suggestTwoText;
  private ImageView suggestTwoIcon;
  private ProgressBar progressBar;

  /**
   * Created in onCreate with this activity as both context and view; its disposables are cleared
   * in onDestroy.
   */
  private RegisterPresenter presenter;

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ImmersionBar.with(this)
        .statusBarDarkFont(true, 0.2f)
        .keyboardEnable(true)
        .init();
    setContentView(R.layout.activity_complete_password);
    // Built after setContentView but before initView, so the submit listener installed there
    // always finds it set.
    presenter = new RegisterPresenter(this, this);
    initView();
  }

  private void initView() {
    passwordEdit = findViewById(R.id.edit_password);
    phoneEdit = findViewById(R.id.login_phone_number);
    mTvTitle = findViewById(R.id.tv_title);
    titleStatusIcon = findViewById(R.id.iv_title_status);
    hintText = findViewById(R.id.tv_hint);
    suggestOneText = findViewById(R.id.tv_suggest_1);
    suggestOneIcon = findViewById(R.id.iv_suggest_1);
    suggestTwoText = findViewById(R.id.tv_suggest_2);
    suggestTwoIcon = findViewById(R.id.iv_suggest_2);
    progressBar = findViewById(R.id.progress);

    // The number here is for display only; the submit handler reads the mobile from UserSession
    // again rather than from this field.
    phoneEdit.setText(UserSession.getMobile(this));

    passwordEdit.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        //如果输入框内的内容有所变化，则需要相应地修改提示语
        if (s.length() == 0) {
          suggestOneIcon.setImageResource(R.drawable.ic_check_disable);
          suggestOneText.setTextColor(getResources().getColor(R.color.low_level_text_color));
          suggestTwoIcon.setImageResource(R.drawable.ic_check_disable);
          suggestTwoText.setTextColor(getResources().getColor(R.color.low_level_text_color));
          return;
        } else if (s.length() > 0) {
          suggestOneIcon.setImageResource(R.drawable.ic_checked);
          suggestOneText.setTextColor(Color.parseColor("#22B56F"));

          if (s.length() >= 6) {
            mTvTitle.setText("当前账号安全等级高");
            hintText.setText("请牢记您的登录密码");
            titleStatusIcon.setImageResource(R.drawable.ic_safe);
            progressBar.setProgressDrawable(getDrawable(R.drawable.deiui_progress_horizontal_safe));
            progressBar.setProgress(100);
          } else {
            hintText.setText("请设置密码，提升账号安全等级");
            mTvTitle.setText("当前账号安全等级低");
            titleStatusIcon.setImageResource(R.drawable.ic_un_safe);
            progressBar.setProgressDrawable(getDrawable(R.drawable.deiui_progress_horizontal_red));
            progressBar.setProgress(50);
          }
        }
        // The second rule accepts 6 to 16 characters: length 3 or 17 shows it red, length 6 or 16
        // green; empty text never gets here because of the early return.
        if ((s.length() > 0 && s.length() < 6) || s.length() > 16) {
          //长度不合规时，提示语显示为红色
          suggestTwoIcon.setImageResource(R.drawable.ic_un_check);
          suggestTwoText.setTextColor(Color.parseColor("#FF4448"));
        } else {
          suggestTwoIcon.setImageResource(R.drawable.ic_checked);
          suggestTwoText.setTextColor(Color.parseColor("#22B56F"));
        }
      }
    });

    findViewById(R.id.tv_skip).setOnClickListener(new SingleClickListener() {
      @Override
      protected void onSingleClick(View v) {
        // Skip is logged under the same event name as a finished setup, told apart only by
        // click_type "skip" here versus "open" in onSmsSent.
        Map<String, Object> skipMap = new HashMap<>(1);
        skipMap.put("click_type", "skip");
        QtTrackAgent.onEventObject(CompletePasswordActivity.this,
                "app-sp261-user-setpassword", skipMap);
        // 跳过设置密码
        jumpToHome();
      }
    });

    findViewById(R.id.btn_operate).setOnClickListener(new SingleClickListener() {
      @Override
      protected void onSingleClick(View v) {
        // Same 6 to 16 bound as the second rule; on failure nothing is sent and only the length
        // rule shakes.
        if (passwordEdit.getText().toString().length() < 6
            || passwordEdit.getText().toString().length() > 16) {
          //输入不合规时，长度提示语抖动
          Animation shake = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.shake);//加载安卓动画资源文件
          suggestTwoText.startAnimation(shake);
          suggestTwoIcon.startAnimation(shake);
        } else {
          Map<String, Object> params = new HashMap<>(2);
          params.put("mobile", UserSession.getMobile(CompletePasswordActivity.this));
          // Only the MD5 digest of the typed text goes into the request, paired with the mobile
          // from the session.
          params.put("password", Md5Digest.md5(passwordEdit.getText().toString()));
          presenter.submitRegistration(params);
        }
      }
    });
  }

  /**
   * Back goes to the home flow like Skip and returns true to consume the key, so the default back
   * handling does not also run.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      jumpToHome();
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Opens the smart office screen through the router, then finishes so this screen does not stay
   * behind it.
   */
  private void jumpToHome() {
    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
    finish();
  }

  @Override
  public void onPasswordSet() {
  }

  /**
   * Handled as the success path after submission: it logs the "open" event, then offers
   * fingerprint setup only when the device supports it and nothing is saved under
   * key_finger_print_phone, otherwise it goes home. The fingerprint branch does not finish this
   * activity.
   */
  @Override
  public void onSmsSent() {
    Map<String, Object> finishedMap = new HashMap<>(1);
    finishedMap.put("click_type", "open");
    QtTrackAgent.onEventObject(CompletePasswordActivity.this, "app-sp261-user-setpassword", finishedMap);
    if (FingerprintUtils.isFingerprintAvailable(this)
        && TextUtils.isEmpty(PrefsUtils.getString(this, "key_finger_print_phone"))) {
      RouterHelper.getProvider(IRouterSettingProvider.class).openFingerprintSetting();
    } else {
      jumpToHome();
    }
  }

  @Override
  public void onLoggedIn(User user) {
  }

  /**
   * Page timing for "app-user" starts here and ends in onPause, pairing each visible stretch of
   * the screen.
   */
  @Override
  public void onResume() {
    super.onResume();
    QtTrackAgent.onPageStart("app-user");
  }

  @Override
  public void onPause() {
    super.onPause();
    QtTrackAgent.onPageEnd("app-user");
  }

  /**
   * Errors only show a toast with the message; the typed password stays so the user can retry.
   */
  @Override
  public void onError(ExceptionHandler.GivenMessageException exception) {
    Toasty.normal(this, exception.getMessage()).show();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    presenter.clearDisposables();
  }
}

/*
 * Offers three ways out of an empty-device screen: scan a device code, skip to the smart office
 * screen, or enter a visitor experience mode. One shared click handler dispatches by view id;
 * scanning comes back through onActivityResult, and the experience path goes through
 * ConfigPresenterImpl.loadConfig and returns in onConfigLoaded or onError. The skip and experience
 * paths open the smart office screen and finish, a scanned device code is handed to the device
 * provider instead, and back ends the whole process.
 */
package com.valvotra.app.login.mvp.ui.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valvotra.app.comm.entity.login.ShowGuidanceInstance;
import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.comm.entity.tools.ScannerCodeRequestData;
import com.valvotra.app.comm.router.IRouterDeviceProvider;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.R;
import com.valvotra.app.tools.zxing.entrance.ScannerActivity;

import es.dmoral.toasty.Toasty;
import common.util.ToastUtils2;

import app.account.ConfigContract;
import app.account.ConfigPresenterImpl;

import entity.ConfigInfo;
import session.DeviceManager;

import listener.SingleClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Registered under this router path so it can be opened by path; start() is the direct
 * alternative.
 */
@Route(path = "/login/DeviceBlankActivity")
public class DeviceBlankActivity extends AppCompatActivity implements
    ConfigContract.ConfigView {

  TextView addDeviceText;
  TextView skipText;
  ImageView skipIcon;

  private ConfigPresenterImpl presenter;

  /**
   * Ties the scanner launch to the branch handled in onActivityResult.
   */
  public static final int SCAN_REQUEST_CODE = 1;

  /**
   * One instance serves all four clickable views and tells them apart by id.
   */
  private ButtonClickHandler clickListener = new ButtonClickHandler();

  public static void start(Context context) {
    Intent starter = new Intent();
    starter.setClass(context, DeviceBlankActivity.class);
    context.startActivity(starter);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_device_blank);
    initView();
    initData();
  }

  private void initView() {
    addDeviceText = findViewById(R.id.tv_blank_add_device);
    skipText = findViewById(R.id.tv_skip);
    skipIcon = findViewById(R.id.iv_skip);

    addDeviceText.setOnClickListener(clickListener);
    skipText.setOnClickListener(clickListener);
    skipIcon.setOnClickListener(clickListener);

    findViewById(R.id.tv_blank_into_virtual_experience)
        .setOnClickListener(clickListener);
  }

  private void initData() {
    // Set after the listeners are attached; it is first needed only once the user confirms the
    // experience dialog.
    presenter = new ConfigPresenterImpl(this, DeviceBlankActivity.this);
  }

  private class ButtonClickHandler extends SingleClickListener {

    @Override
    protected void onSingleClick(View v) {
      int id = v.getId();
      if (id == R.id.tv_blank_add_device) {
          ScannerCodeRequestData data = new ScannerCodeRequestData();
          // Marks the scan as coming from the device flow; the returned code type is still checked
          // for "device" on return.
          data.setFromWhere("device");

          Intent intent = new Intent();
          intent.putExtra("key_scan_code_request_data", data);
          ScannerActivity.launchForResultFromActivity(DeviceBlankActivity.this, intent, SCAN_REQUEST_CODE);
      } else if (id == R.id.tv_skip || id == R.id.iv_skip) {
          // Skipping clears the guidance flag held by the shared singleton before leaving.
          ShowGuidanceInstance.getInstance().setShowGuidance(false);
          RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
          finish();
      } else if (id == R.id.tv_blank_into_virtual_experience) {
          DialogHelper.Companion.createConfirmDialog(DeviceBlankActivity.this, "你将进入App的虚拟体验功能，可以体验Acme智能设备，是否进行体验？", "确定", "取消", true, new DialogHelper.ConfirmDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
              //游客登录
              Map<String, String> headers = new HashMap<>();
              // The config is requested with a JSON content type and the visitor client id header;
              // the result arrives in onConfigLoaded or onError.
              headers.put("Content-Type", "application/json;charset=UTF-8");
              headers.put("client_id", "YOUR_VISITOR_CLIENT_ID");
              presenter.loadConfig(headers);
            }
          }).show(getSupportFragmentManager(), "");
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a RESULT_OK result for SCAN_REQUEST_CODE is handled; cancelled or other results are
    // ignored silently. Missing data, a missing scan_result extra and any code type other than
    // "device" all give the same toast.
    switch (resultCode) {
      case RESULT_OK:
        switch (requestCode) {
          case SCAN_REQUEST_CODE:
            if (data != null) {
              ScanResult codeResult = (ScanResult) data.getSerializableExtra("scan_result");
              if (codeResult != null) {
                if (codeResult.getCode_type().equals("device")) {
                  RouterHelper.getProvider(IRouterDeviceProvider.class)
                      .handleScanResult(codeResult, null, null);
                } else {
                  Toasty.normal(this, "请扫描设备二维码").show();
                }
              } else {
                Toasty.normal(this, "请扫描设备二维码").show();
              }
            } else {
              Toasty.normal(this, "请扫描设备二维码").show();
            }
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The presenter is set here because initData always runs in onCreate.
    presenter.clearDisposables();
  }

  @Override
  public void onConfigLoaded(ConfigInfo obj) {
    // Experience mode is flagged and the loaded config stored on the DeviceManager singleton
    // before navigation starts, then this screen finishes.
    DeviceManager.getInstance().setExperience(true);
    DeviceManager.getInstance().setConfigInfo(obj);
    RouterHelper.getProvider(IRouterSmartOfficeProvider.class).openSmartOfficeAccess();
    finish();
  }

  @Override
  public void onError(ExceptionHandler.GivenMessageException exception) {
    // Failures only show the message; the user stays on this screen and can try again.
    ToastUtils2.showToast(exception.getMessage());
  }

  /**
   * Back quits the app instead of returning: background processes of this package are killed, the
   * activity finishes, and System.exit(0) ends the process.
   */
  @Override
  public void onBackPressed() {
    ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
    activityManager.killBackgroundProcesses(getPackageName());
    finish();
    System.exit(0);
  }
}

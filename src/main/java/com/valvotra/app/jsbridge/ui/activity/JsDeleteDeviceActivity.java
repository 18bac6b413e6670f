/*
 * Asks the user to confirm as soon as the screen is created, and only after confirmation sends an
 * unbind request carrying the device serial and the current organisation id. The reply decides the
 * result code, and the screen finishes on every path: decline, success, refusal or error.
 * startForResult sends the answer to a fragment when one is given, else to the activity. request
 * holds the single network call so that onDestroy can dispose it if the screen goes before the
 * reply.
 */
package com.valvotra.app.jsbridge.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.valvotra.app.deiui.feedback.dialog.DialogHelper;
import com.valvotra.app.http.RetrofitManager;
import com.valvotra.app.smartoffice.data.bean.BaseApiResponse;

import java.util.HashMap;
import java.util.Map;

import app.api.OrganizationApi;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import session.UserSession;

/**
 * Removes a device from the signed-in organisation for a web page (eplus.device.remove): asks the
 * user to confirm, then unbinds the device ("key_device_sn") through the cloud. RESULT_OK once it is
 * removed; RESULT_CANCELED when the user declines or the cloud refuses (its message is shown).
 */
public class JsDeleteDeviceActivity extends AppCompatActivity {

    public static final String KEY_DEVICE_SN = "key_device_sn";

    private Disposable request;

    /** Opens the screen; the answer comes to the fragment (when given) or the activity with the request code. */
    public static void startForResult(Activity activity, @Nullable Fragment fragment, String deviceSn, int requestCode) {
        Intent intent = new Intent(activity, JsDeleteDeviceActivity.class).putExtra(KEY_DEVICE_SN, deviceSn);
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation this returns without showing the dialog again, so only one confirmation is
        // posted per launch.
        if (savedInstanceState != null) {
            return;
        }
        final String deviceSn = getIntent().getStringExtra(KEY_DEVICE_SN);
        DialogHelper.INSTANCE.showConfirmDialog(this, "删除设备", "确定要删除该设备吗？删除后需要重新绑定才能使用。",
                "删除", "取消", false, new DialogHelper.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        delete(deviceSn);
                    }

                    @Override
                    public void onCancel() {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                }).showDialog(getSupportFragmentManager());
    }

    private void delete(String deviceSn) {
        Map<String, Object> params = new HashMap<>();
        // org_id is read from the session when the user confirms, not when the screen opens.
        params.put("device_sn", deviceSn);
        params.put("org_id", UserSession.getOrgId(this));
        // The call runs on an io thread and its reply comes back on the main thread, where the
        // Toasts and finish() must run.
        request = RetrofitManager.getInstance().createService(OrganizationApi.class, false)
                .unbindDevice(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccess()) {
                        setResult(RESULT_OK);
                    } else {
                        // The cloud's own message is shown, and the page gets RESULT_CANCELED just
                        // as for a decline.
                        Toast.makeText(this, response.getMsg(), Toast.LENGTH_SHORT).show();
                        setResult(RESULT_CANCELED);
                    }
                    finish();
                }, error -> {
                    // Any failure of the call itself, such as no network, ends the same way as a
                    // refusal.
                    Toast.makeText(this, "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_CANCELED);
                    finish();
                });
    }

    @Override
    protected void onDestroy() {
        if (request != null) {
            // Disposing drops the pending reply, so no Toast or setResult runs on a destroyed
            // screen.
            request.dispose();
        }
        super.onDestroy();
    }
}

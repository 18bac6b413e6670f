/*
 * Receives the result of a WeChat login from the WeChat SDK and turns it into an app login.
 * onCreate creates and registers the SDK and passes each incoming intent to handleIntent, which
 * calls back onResp. A success hands the returned auth code to the login presenter. Its callbacks
 * then save the session and open the main screen, close with a message on error, or pass the code
 * on for phone binding. Each login outcome ends by finishing this activity.
 */
package com.valvotra.app.smartoffice.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valvotra.app.comm.entity.login.User;
import com.valvotra.app.comm.router.IRouterSmartOfficeProvider;
import com.valvotra.app.comm.router.RouterHelper;
import com.valvotra.app.http.utils.ExceptionHandler;
import com.valvotra.app.login.mvp.ui.activity.BindPhoneActivity;
import com.valvotra.app.tools.utils.SensorsDataUtils;
import com.valvotra.app.uikit.utils.ProgressUtil;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.bus.RxBus;
import config.ApiConfig;
import app.presenter5.LoginContract;
import app.presenter5.LoginPresenter;

import session.UserSession;

import es.dmoral.toasty.Toasty;

import java.util.HashMap;
import java.util.Map;

public class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler, LoginContract.LoginView {

    private LoginPresenter presenter;
    private IWXAPI wxApi;
    /**
     * Kept after onResp so that onVerifyRequired can hand the same auth code on.
     */
    private String code;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        presenter = new LoginPresenter(this, this);
        try {
            // handleIntent returns false when the intent is not one the SDK can handle, and then
            // there is no response to wait for, so the activity closes.
            if (!wxApi.handleIntent(getIntent(), this)) {
                Logger.e("参数不合法，未被SDK处理，退出");
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        wxApi.handleIntent(data, this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return this newer intent instead of the one the activity was
        // created with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Logger.d(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // The cast expects an auth response, which is what a login request returns.
                code = ((SendAuth.Resp) baseResp).code;
                Map<String, String> params = new HashMap<>();
                params.put("app_id", "YOUR_WECHAT_APP_ID");
                params.put("code", code);
                // The presenter reports back through onLoginSuccess, onError or onVerifyRequired
                // below.
                presenter.login(params);
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                Toasty.normal(this, "登录失败").show();
                finish();
                break;
            case BaseResp.ErrCode.ERR_COMM:
                Toasty.normal(this, "登录失败").show();
                finish();
                break;
            // A user cancel gets its own message, while denied, communication and any other errors
            // share the failure toast.
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                Toasty.normal(this, "登录取消").show();
                finish();
                break;
            default:
                Toasty.normal(this, "登录失败").show();
                finish();
                break;
        }
    }

    @Override
    public void onVerifyRequired(ExceptionHandler.GivenMessageException e) {
        // The server requires phone binding, so the same auth code is passed on to the binding
        // screen: the login screen below (either version's) opens its binding screen as it resumes.
        ApiConfig.setPendingLoginRoute(code);
        finish();
    }

    @Override
    public void onError(ExceptionHandler.GivenMessageException e) {
        Toasty.normal(this, e.getMessage()).show();
        finish();
    }

    @Override
    public void onLoginSuccess(User user) {
        UserSession.saveUid(WXEntryActivity.this, user.getUid());
        UserSession.saveToken(WXEntryActivity.this, user.getToken());
        UserSession.saveExpire(WXEntryActivity.this, user.getExpire());
        // Hides the progress display before leaving.
        ProgressUtil.displaySpecialProgress(WXEntryActivity.this, false, null);
        RouterHelper.getProvider(IRouterSmartOfficeProvider.class).navigateToMain();
        // Screens that listen on the bus for "finish" can close themselves, so the login flow is
        // cleared once the main screen opens.
        RxBus.getInstance().post("finish");
        SensorsDataUtils.bind(user);
        finish();
    }
}

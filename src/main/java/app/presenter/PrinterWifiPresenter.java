/*
 * Configures a printer's Wi-Fi through PrinterServiceApi callbacks and checks its online status
 * through the inherited DeviceApi. HttpCallback results do not go to the view directly. Each
 * becomes a Message with one of five codes, posted to a Handler on the main looper, which casts
 * msg.obj and calls the matching view method, so those view calls run on the main thread whatever
 * thread the callback used. The view is checked for null both before posting and again when the
 * message is handled. The status check instead uses the Rx observer pattern shared with the other
 * presenters.
 */
package app.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.valvotra.app.access.common.model.entity.PrinterWifiConfig;
import com.valvotra.app.access.common.model.result.WifiListResult;
import com.valvotra.app.comm.base.BasePresenter;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.http.base.ExitAppSubscriber;
import com.valvotra.app.http.utils.ExceptionHandler;

import app.api.DeviceApi;
import callback.HttpCallback;
import app.view.PrinterWifiView;
import app.wifi.state.PrinterServiceApi;

import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Response;

import io.reactivex.observers.DisposableObserver;

/**
* 业务名称：打印机wifi配置
*/

public class PrinterWifiPresenter extends BasePresenter<DeviceApi, PrinterWifiView> {
    /**
     * Message codes for the main-thread handler; each code maps to exactly one view method in
     * handleMessage, and the three error codes carry a String in msg.obj.
     */
    private static final int MSG_WIFI_LIST_LOADED = 0;
    private static final int MSG_WIFI_LIST_ERROR = 1;
    private static final int MSG_WIFI_CONNECT_ERROR = 2;
    private static final int MSG_PRINTER_CONFIG_ERROR = 3;
    private static final int MSG_PRINTER_CONFIG_OK = 4;
    /**
     * Created in the constructor on the main looper, and every HttpCallback result reaches the
     * view through it.
     */
    private Handler handler;

    public PrinterWifiPresenter(Context context) {
        super(context);
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Routes each code to one view method: LIST_LOADED to onWifiListLoaded, LIST_ERROR
                // to onWifiSsidSet, CONNECT_ERROR to onWifiPasswordSet, CONFIG_ERROR to
                // onWifiConnected, and CONFIG_OK to onWifiConfigSaved.
                switch (msg.what) {
                    case MSG_WIFI_LIST_LOADED:
                        // The cast and the view call are wrapped, so a wrong payload type or an
                        // exception thrown by the view is printed instead of escaping
                        // handleMessage.
                        try {
                            WifiListResult dataNode = (WifiListResult) msg.obj;
                            if (getView() != null) {
                                //列表加载完毕，回调给页面进行展示
                                getView().onWifiListLoaded(dataNode);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case MSG_WIFI_LIST_ERROR:
                        // The error cases cast msg.obj to String with no guard, so whoever posts
                        // these codes must supply a String.
                        String error = (String) msg.obj;
                        if (getView() != null) {
                            getView().onWifiSsidSet(error);
                        }
                        break;
                    case MSG_WIFI_CONNECT_ERROR:
                        String connectError = (String) msg.obj;
                        if (getView() != null) {
                            getView().onWifiPasswordSet(connectError);
                        }
                        break;
                    case MSG_PRINTER_CONFIG_ERROR:
                        String configError = (String) msg.obj;
                        if (getView() != null) {
                            getView().onWifiConnected(configError);
                        }
                        break;
                    case MSG_PRINTER_CONFIG_OK:
                        try {
                            PrinterWifiConfig config = (PrinterWifiConfig) msg.obj;
                            if (getView() != null) {
                                getView().onWifiConfigSaved(config);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                }
            }
        };
    }

    /**
     * 加载打印机wifi列表
     */
    public void loadWifiList(final String sn) {
        // Requests the printer's network list by serial, and every outcome is posted to the
        // handler rather than delivered here.
        PrinterServiceApi.requestWifiList(sn, new HttpCallback<WifiListResult>() {
            @Override
            public void onSuccess(WifiListResult o) {
                //成功处理
                dispatchWifiList(o);
            }

            @Override
            public void onFailure(Exception e) {
                //失败处理
                if (getView() != null) {
                    //请求列表错误
                    Message msg = Message.obtain(handler);
                    // A failed list request is posted as MSG_WIFI_CONNECT_ERROR, so the view
                    // receives the exception message through onWifiPasswordSet.
                    msg.what = MSG_WIFI_CONNECT_ERROR;
                    msg.obj = e.getMessage();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                if (getView() != null) {
                    Message msg = Message.obtain(handler);
                    msg.what = MSG_WIFI_LIST_ERROR;
                    // Joins the status code and the exception message with no separator; for
                    // example, code 500 and message "timeout" give "500timeout".
                    msg.obj = response.code() + "" + e.getMessage();
                    msg.sendToTarget();
                }
            }


            public void dispatchWifiList(WifiListResult dataNode) {
                if (getView() != null) {
                    if (dataNode != null) {
                        // A code of 0 counts as success, and the whole result is posted. Any other
                        // code is posted as a list error carrying the code value, which then
                        // reaches onWifiSsidSet.
                        if (Integer.valueOf(dataNode.getCode()) == 0) {
                            Message msg = Message.obtain(handler);
                            msg.what = MSG_WIFI_LIST_LOADED;
                            msg.obj = dataNode;
                            msg.sendToTarget();
                        } else {
                            Message msg = Message.obtain(handler);
                            msg.what = MSG_WIFI_LIST_ERROR;
                            msg.obj = dataNode.getCode();
                            msg.sendToTarget();
                        }
                    } else {
                        //数据为空 属于错误
                        Message msg = Message.obtain(handler);
                        msg.what = MSG_WIFI_LIST_ERROR;
                        // A null result is reported as a list error with an empty message.
                        msg.obj = "";
                        msg.sendToTarget();

                    }
                }

            }
        });
    }

    /**
     * Sends the SSID, the password and the plain argument for printer sn; as with the list
     * request, every outcome goes through the handler.
     */
    public void configurePrinterWifi(String sn, String ssid, String pwd, String plain) {
        PrinterServiceApi.requestWifiSetting(sn, ssid, pwd, plain, new HttpCallback<PrinterWifiConfig>() {
            @Override
            public void onSuccess(PrinterWifiConfig o) {
                dispatchWifiConfig(o);
            }

            @Override
            public void onFailure(Exception e) {
                //网络请求失败 ，接口异常。
                if (getView() != null) {
                    Message msg = Message.obtain(handler);
                    msg.what = MSG_PRINTER_CONFIG_ERROR;
                    msg.obj = e.getMessage();
                    msg.sendToTarget();
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                //网络请求失败 ，接口异常。
                if (getView() != null) {
                    Message msg = Message.obtain(handler);
                    // Transport errors use the same code as failures and carry only the exception
                    // message, not the response code.
                    msg.what = MSG_PRINTER_CONFIG_ERROR;
                    msg.obj = e.getMessage();
                    msg.sendToTarget();
                }
            }

            public void dispatchWifiConfig(PrinterWifiConfig dataNode) {
                //获得返回的数据信息
                if (getView() != null) {
                    if (dataNode != null) {
                        // Code 0 posts the whole config as success. Otherwise the code and message
                        // are joined; for example, code 3 and message "bad pwd" give "3,
                        // ErrorMsg:bad pwd".
                        if (Integer.valueOf(dataNode.getCode()) == 0) {
                            Message msg = Message.obtain(handler);
                            msg.what = MSG_PRINTER_CONFIG_OK;
                            msg.obj = dataNode;
                            msg.sendToTarget();
                        } else {

                            Message msg = Message.obtain(handler);
                            msg.what = MSG_PRINTER_CONFIG_ERROR;
                            msg.obj = "" + dataNode.getCode() + ", ErrorMsg:" + dataNode.getMessage();
                            msg.sendToTarget();

                        }
                    } else {

                        //数据为空 属于错误
                        Message msg = Message.obtain(handler);
                        msg.what = MSG_PRINTER_CONFIG_ERROR;
                        // A null result becomes a config error with an empty message.
                        msg.obj = "";
                        msg.sendToTarget();

                    }
                }
            }
        });
    }

    //检测打印机状态
    public void loadPrinterStatus(String sn) {
        // Checks online status through the inherited api, and the results and failures reach the
        // view directly through the Rx observer, not through the handler.
        DisposableObserver disposable = api.findOnlineDataBySn(sn)
                .compose(transformer())
                .subscribeWith(new ExitAppSubscriber<Object>(getContext(), false) {
                    @Override
                    public void onNext(Object o) {
                        DeviceStatusModel dataNode = (DeviceStatusModel) o;
                        dispatchDeviceStatus(dataNode);
                    }

                    public void dispatchDeviceStatus(DeviceStatusModel dataNode) {
                        if (getView() != null) {
                            getView().onStatusLoaded(dataNode);
                        }
                    }

                    @Override
                    protected boolean shouldShowMessage(ExceptionHandler.GivenMessageException exception) {
                        if (getView() != null) {
                            getView().onRequestFailed(exception);
                        }
                        return false;
                    }
                });
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

}

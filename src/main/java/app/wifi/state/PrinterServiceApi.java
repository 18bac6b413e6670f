/*
 * Talks to a printer's built-in HTTP server by IP, and to one backend endpoint for Wi-Fi bind
 * info. Results come back either as BaseResponse values or through an HttpCallback. The fetch
 * methods block on BaseHttpApi.post, parse the reply with JsonUtils, and turn every failure into a
 * BaseResponse carrying an error code instead of throwing. The request methods use postAsync or
 * getAsyncWithHeaders and relay each outcome through an anonymous adapter to the caller's
 * callback. Shared state is the static PrintFileHelper.sPrinting flag: for the status, info,
 * detail and firmware calls, a request that fails while it is true is answered from a fixed JSON
 * literal. Scan calls build a form body and send it through sendScanRequest, which uses
 * HttpURLConnection directly.
 */
package app.wifi.state;

import android.text.TextUtils;
import android.util.Log;

import com.valvotra.app.access.common.model.entity.PrinterDeviceClean;
import com.valvotra.app.access.common.model.entity.PrinterDeviceDetail;
import com.valvotra.app.access.common.model.entity.PrinterDeviceInfo;
import com.valvotra.app.access.common.model.entity.PrinterStatusInfo;
import com.valvotra.app.access.common.model.entity.PrinterWifiConfig;
import com.valvotra.app.access.common.model.request.DoScanRequest;
import com.valvotra.app.access.common.model.result.WifiConfigInfoResult;
import com.valvotra.app.access.common.model.result.WifiListResult;
import com.valvotra.app.access.wifi.local.exception.PrintServerRuntimeException;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.AppContext;
import com.valvotra.app.http.base.BaseHttpApi;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.http.exception.HttpServerRuntimeException;
import com.valvotra.app.http.utils.JsonUtils;

import app.print.file.PrintFileHelper;
import app.theme.ExceptionCode;
import callback.HttpCallback;
import session.UserSession;
import digest.Sha2Digest;
import httperror.NetErrorCode;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;

/**
 * 和打印机通信接口
 */
public class PrinterServiceApi extends BaseHttpApi {
    /**
     * Tag for every log line in this class except the one in buildDauth, which logs under "Dev".
     */
    private static final String LOG_TAG = "PrinterServiceApi";
    /**
     * 扫描请求的连接和读取超时时间（毫秒）
     */
    public static final int TIMEOUT_MS = 5000;

    /**
     * 请求打印机固件信息
     *
     * @param ip 打印机ip
     * @return 接口返回的原始数据，失败时为 null
     */
    public static String fetchFirmwareStart(String ip) {
        // Stays null when the request fails and sPrinting is false, so callers get null rather
        // than an exception; this method never parses the reply.
        String result = null;
        try {
            String path = "http://" + ip + "/device/fwStart";
            // Synchronous POST with a null body; any exception it throws drops into the fallback
            // block below.
            result = post(path, null);
        } catch (Exception e) {
            try {
                // sPrinting is read at failure time; while it is true the failed request is
                // answered with the JSON literal below and nothing is logged.
                if (PrintFileHelper.sPrinting) {
                    result = "{" +
                            "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" +
                            "{\"color\":\"black\",\"tonerRemain\":\"61.11\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" +
                            "}" +
                            "]" +
                            "}," +
                            "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" +
                            ",\"printerStatus\":\"idle\"," + "\"" + ip + "\"" +
                            ":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" +
                            "}";

                } else {
                    // Rethrowing inside the inner try sends the original exception to the catch
                    // below, so the not-printing case and any fallback error share one logging
                    // path.
                    throw e;
                }
            } catch (Exception e1) {
                NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
                // Only logged; result is still null here, and that null is what the method
                // returns.
                Log.e(LOG_TAG, "请求打印机状态接口错误", new HttpServerRuntimeException(netErrorCode, e1));
            }
        }

        return result;
    }

    /**
     * 根据打印机ip, 重新拉取最新的打印机状态信息
     * <p>
     * http://192.168.1.181/device/status <p>
     * 请求打印机基本信息.
     *
     * @param ip 打印机ip
     * @return 打印机状态信息
     */
    public static BaseResponse<PrinterStatusInfo> fetchPrinterStatus(String ip) {

        // Assigned once on each remaining path: parsed success, null parse result, or unexpected
        // exception. The network-failure path returns early instead.
        BaseResponse<PrinterStatusInfo> response;
        String result = null;
        try {
            String path = "http://" + ip + "/device/status";
            // Same fallback scheme as fetchFirmwareStart: a failure either becomes the built-in
            // JSON (sPrinting true) or an early REQUEST_ERROR return.
            result = post(path, null);
        } catch (Exception e) {
            try {
                if (PrintFileHelper.sPrinting) {
                    result = "{" +
                            "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" +
                            "{\"color\":\"black\",\"tonerRemain\":\"61.11\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" +
                            "}" +
                            "]" +
                            "}," +
                            "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" +
                            ",\"printerStatus\":\"idle\"," + "\"" + ip + "\"" +
                            ":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" +
                            "}";
                } else {
                    throw e;
                }
            } catch (Exception e1) {
                NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
                Log.e(LOG_TAG, "请求打印机状态接口错误", new HttpServerRuntimeException(netErrorCode, e1));
                // Request failures leave here and never reach parsing, so in this method
                // DATA_SYNTAX_EXCEPTON is only produced after some text was obtained.
                return new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
            }
        }

        try {

            Log.d(LOG_TAG, "查询打印机状态接口信息:\n" +
                    result);
            // A null from JsonUtils.fromJson is reported as DATA_SYNTAX_EXCEPTON rather than
            // wrapped as an empty success.
            PrinterStatusInfo printerStatusInfo = JsonUtils.fromJson(result, PrinterStatusInfo
                    .class);
            if (printerStatusInfo != null) {
                response = new BaseResponse<>(printerStatusInfo);
            } else {
                ExceptionCode exceptionCode = ExceptionCode.DATA_SYNTAX_EXCEPTON;
                Log.e(LOG_TAG, "查询打印机状态接口数据解析错误", new
                        PrintServerRuntimeException(exceptionCode));
                response = new BaseResponse<>(exceptionCode.getNo(), exceptionCode.getDes());
            }

        } catch (Exception e) {
            // A thrown parse exception lands here and is reported as REQUEST_ERROR; only a null
            // parse result yields DATA_SYNTAX_EXCEPTON.
            NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
            Log.e(LOG_TAG, "请求打印机状态接口错误", new HttpServerRuntimeException(netErrorCode, e));
            response = new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
        }

        return response;
    }

    /**
     * 根据打印机ip, 拉去最新的打印机设备信息
     * <p>
     * http://192.168.1.181/device/info <p>
     * 请求打印机基本信息.
     *
     * @param ip 打印机ip
     * @return 打印机设备信息
     */
    public static BaseResponse<PrinterDeviceInfo> fetchPrinterDeviceInfo(String ip) {

        BaseResponse<PrinterDeviceInfo> response;
        String result = null;
        try {

            String path = "http://" + ip + "/device/info";
            // Same request-then-fallback step as fetchPrinterStatus, with a device-info shaped
            // JSON literal used when sPrinting is true.
            result = post(path, null);
        } catch (Exception e) {
            try {
                if (PrintFileHelper.sPrinting) {
                    result = "{\"printerDevSn\":\"L25107BN2D000003\",\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"colorType\":[\"CMYK\"]," +
                            "\"scanSource\":[\"\",\"0\",\"7\"]," +
                            "\"paperType\":[\"A4\",\"A5\",\"A6\",\"B5\",\"B6\",\"JIS B6\",\"JIS B6\",\"Letter\",\"INVOICE\",\"Legal\",\"Executive\",\"Folio\",\"HAGAKI\",\"OUFUKU\",\"C5 Envelope\",\"DL Envelope\",\"9 Envelope\",\"10 Envelope\",\"Photo L\",\"Photo 2L (5x7 in. )\",\"Index (4 x 6in.)\",\"Index (3 x 5in.)\",\"FOLIO_CUSTOM\"]}";
                } else {
                    throw e;
                }
            } catch (Exception e1) {
                NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
                Log.e(LOG_TAG, "请求打印机设备接口错误", new HttpServerRuntimeException(netErrorCode, e1));
                return new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
            }
        }

        try {

            Log.d(LOG_TAG, "查询打印机设备接口信息:\n" +
                    result);
            PrinterDeviceInfo printerDeviceInfo = null;
            try {
                // The mapping differs from fetchPrinterStatus: a thrown parse exception becomes
                // DATA_SYNTAX_EXCEPTON, while a null from fromJson is wrapped as a successful
                // response with null data.
                printerDeviceInfo = JsonUtils.fromJson(result, PrinterDeviceInfo.class);
                response = new BaseResponse<>(printerDeviceInfo);
            } catch (Exception e) {
                ExceptionCode exceptionCode = ExceptionCode.DATA_SYNTAX_EXCEPTON;
                Log.e(LOG_TAG, "解析打印机设备接口错误", new
                        PrintServerRuntimeException(exceptionCode, e));
                response = new BaseResponse<>(exceptionCode.getNo(), exceptionCode.getDes());
            }

        } catch (Exception e) {
            // Reached only if something outside the inner parse try throws, such as the debug log
            // call; mapped to REQUEST_ERROR.
            NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
            Log.e(LOG_TAG, "请求打印机设备接口错误", new HttpServerRuntimeException(netErrorCode, e));
            response = new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
        }

        return response;
    }


    /**
     * 根据打印机ip, 拉去最新的打印机详情
     * <p>
     * http://192.168.1.181/device/detail <p>
     * 请求打印机基本信息.
     *
     * @param ip 打印机ip
     * @return 打印机详情
     */
    public static BaseResponse<PrinterDeviceDetail> fetchPrinterDeviceDetail(String ip) {

        BaseResponse<PrinterDeviceDetail> response;
        String result = null;
        try {
            String path = "http://" + ip + "/device/detail";
            // Structure matches fetchPrinterDeviceInfo: fallback literal on failure while
            // printing, thrown parse errors become DATA_SYNTAX_EXCEPTON, and a null parse result
            // is returned as success.
            result = post(path, null);

        } catch (Exception e) {
            try {
                if (PrintFileHelper.sPrinting) {
                    result = "{" + "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" + "{\"color\":\"black\",\"tonerRemain\":\"61.11\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" + "}" + "]" + "}," + "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" + ",\"printerStatus\":\"idle\",\"printerInnerIp\":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" + "}";
                } else {
                    throw e;

                }
            } catch (Exception e1) {
                NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
                Log.e(LOG_TAG, "请求打印机设备接口错误", new
                        HttpServerRuntimeException(netErrorCode, e1));
                // The early return keeps the parse block from running with a null result after a
                // failed request.
                return new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
            }
        }
        try {

            Log.d(LOG_TAG, "查询打印机设备接口信息:\n" +
                    result);
            PrinterDeviceDetail printerDeviceDetail = null;
            try {
                printerDeviceDetail = JsonUtils.fromJson(result, PrinterDeviceDetail.class);
                response = new BaseResponse<>(printerDeviceDetail);
            } catch (Exception e) {
                ExceptionCode exceptionCode = ExceptionCode.DATA_SYNTAX_EXCEPTON;
                Log.e(LOG_TAG, "解析打印机设备接口错误", new
                        PrintServerRuntimeException(exceptionCode, e));
                response = new BaseResponse<>(exceptionCode.getNo(), exceptionCode.getDes());
            }

        } catch (Exception e) {
            NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
            Log.e(LOG_TAG, "请求打印机设备接口错误", new HttpServerRuntimeException(netErrorCode, e));
            response = new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
        }

        return response;
    }
    //-----------------------------------
    // New Request
    //-----------------------------------

    /**
     * 请求打印机状态最新信息
     */
    public static void requestPrinterStatus(final String ip, final HttpCallback<PrinterStatusInfo>
            callback) {

        // Callback form of fetchPrinterStatus; postAsync delivers the outcome to the adapter
        // below, and each adapter method ends by calling exactly one method of the caller's
        // callback.
        String path = "http://" + ip + "/device/status";
        postAsync(path, null, new HttpCallback<PrinterStatusInfo>() {

            @Override
            public void onSuccess(PrinterStatusInfo response) {
                // handleStatusInfo only forwards, so a successful reply reaches callback.onSuccess
                // unchanged.
                handleStatusInfo(response);
            }

            @Override
            public void onFailure(Exception e) {
                // With sPrinting true the failure is turned into a success built from the fixed
                // JSON; the flag is read when the failure arrives, not when the request is sent.
                if (PrintFileHelper.sPrinting) {
                    String result = "{" + "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" + "{\"color\":\"black\",\"tonerRemain\":\"61.11\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" + "}" + "]" + "}," + "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" + ",\"printerStatus\":\"idle\"," + "\"" + ip + "\"" + ":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" + "}";
                    try {
                        PrinterStatusInfo printerStatusInfo = JsonUtils.fromJson(result, PrinterStatusInfo.class);
                        callback.onSuccess(printerStatusInfo);
                    } catch (Exception e1) {
                        // If the fallback text cannot be parsed, the original network exception e
                        // is reported, not the parse exception e1.
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                if (PrintFileHelper.sPrinting) {
                    String result = "{" + "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" + "{\"color\":\"black\",\"tonerRemain\":\"61.11\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" + "}" + "]" + "}," + "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" + ",\"printerStatus\":\"idle\"," + "\"" + ip + "\"" + ":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" + "}";
                    try {
                        PrinterStatusInfo printerStatusInfo = JsonUtils.fromJson(result, PrinterStatusInfo.class);
                        callback.onSuccess(printerStatusInfo);
                    } catch (Exception e1) {
                        // The okhttp Response object is passed along with the exception, so the
                        // caller can still inspect the failed reply.
                        callback.onError(response, e);
                    }
                } else {
                    callback.onError(response, e);
                }
            }

            public void handleStatusInfo(PrinterStatusInfo response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 请求打印机设备信息
     */
    public static void requestPrinterDeviceInfo(final String ip, final HttpCallback<PrinterDeviceInfo>
            callback) {

        // the printer's address setting goes before the IP the page names
        String address = config.PrinterConfig.address();
        // Only a null address falls back to ip; any non-null value, an empty string included, is
        // used as the host.
        String path = "http://" + (address != null ? address : ip) + "/device/info";
        postAsync(path, null, new HttpCallback<PrinterDeviceInfo>() {

            @Override
            public void onSuccess(PrinterDeviceInfo response) {
                handleDeviceInfo(response);
            }

            @Override
            public void onFailure(Exception e) {
                // Failure handling matches requestPrinterStatus, using the device-info JSON
                // literal instead.
                if (PrintFileHelper.sPrinting) {
                    String result = "{\"printerDevSn\":\"L25107BN2D000003\",\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"colorType\":[\"CMYK\"]," + "\"scanSource\":[\"\",\"0\",\"7\"]," + "\"paperType\":[\"A4\",\"A5\",\"A6\",\"B5\",\"B6\",\"JIS B6\",\"JIS B6\",\"Letter\",\"INVOICE\",\"Legal\",\"Executive\",\"Folio\",\"HAGAKI\",\"OUFUKU\",\"C5 Envelope\",\"DL Envelope\",\"9 Envelope\",\"10 Envelope\",\"Photo L\",\"Photo 2L (5x7 in. )\",\"Index (4 x 6in.)\",\"Index (3 x 5in.)\",\"FOLIO_CUSTOM\"]}";
                    try {
                        PrinterDeviceInfo printerDeviceInfo = JsonUtils.fromJson(result, PrinterDeviceInfo.class);
                        callback.onSuccess(printerDeviceInfo);
                    } catch (Exception e1) {
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                if (PrintFileHelper.sPrinting) {
                    String result = "{\"printerDevSn\":\"L25107BN2D000003\",\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"colorType\":[\"CMYK\"]," + "\"scanSource\":[\"\",\"0\",\"7\"]," + "\"paperType\":[\"A4\",\"A5\",\"A6\",\"B5\",\"B6\",\"JIS B6\",\"JIS B6\",\"Letter\",\"INVOICE\",\"Legal\",\"Executive\",\"Folio\",\"HAGAKI\",\"OUFUKU\",\"C5 Envelope\",\"DL Envelope\",\"9 Envelope\",\"10 Envelope\",\"Photo L\",\"Photo 2L (5x7 in. )\",\"Index (4 x 6in.)\",\"Index (3 x 5in.)\",\"FOLIO_CUSTOM\"]}";
                    try {
                        PrinterDeviceInfo printerDeviceInfo = JsonUtils.fromJson(result, PrinterDeviceInfo.class);
                        callback.onSuccess(printerDeviceInfo);
                    } catch (Exception e1) {
                        callback.onError(response, e);
                    }
                } else {
                    callback.onError(response, e);
                }
            }

            public void handleDeviceInfo(PrinterDeviceInfo response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 请求打印机详情信息
     */
    public static void requestPrinterDeviceDetail(final String ip, final HttpCallback<PrinterDeviceDetail> callback) {
        // Unlike requestPrinterDeviceInfo, the host here is always the ip argument; the configured
        // printer address is not consulted.
        String path = "http://" + ip + "/device/detail";
        postAsync(path, null, new HttpCallback<PrinterDeviceDetail>() {

            @Override
            public void onSuccess(PrinterDeviceDetail response) {
                handleDeviceDetail(response);
            }

            @Override
            public void onFailure(Exception e) {
                if (PrintFileHelper.sPrinting) {
                    // Same fallback pattern as the other async calls; this literal's tonerRemain
                    // field differs from the one used by fetchPrinterDeviceDetail.
                    String result = "{" + "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" + "{\"color\":\"black\",\"tonerRemain\":\"10\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" + "}" + "]" + "}," + "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" + ",\"printerStatus\":\"idle\",\"printerInnerIp\":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" + "}";
                    try {
                        PrinterDeviceDetail printerDeviceDetail = JsonUtils.fromJson(result, PrinterDeviceDetail.class);
                        callback.onSuccess(printerDeviceDetail);
                    } catch (Exception e1) {
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(e);
                }
            }

            @Override
            public void onError(Response response, Exception e) {
                if (PrintFileHelper.sPrinting) {
                    String result = "{" + "\"cartridge\":{\"cartridgeSn\":\"11AAKADDCNK7B0900001\",\"cartridgeStatus\":\"0\",\"colors\":[" + "{\"color\":\"black\",\"tonerRemain\":\"10\",\"drumRemain\":\"0.01\",\"wasteRemain\":\"61.11\"" + "}" + "]" + "}," + "\"firmwareVersion\":\"L1050ADNW.0.74.app05\",\"printerType\":\"L1050ADNW\",\"errorCode\":\"-1\",\"printerDevSn\":\"L25107BN2D000003\"" + ",\"printerStatus\":\"idle\",\"printerInnerIp\":\"192.168.1.175\",\"macAddress\":\"EC:F0:0E:74:47:2F\",\"netWorkMode\":\"WIFI\",\"SSID\":\"OFFICE_2_2.4\",\"printerMask\":\"255.255.255.0\"" + "}";
                    try {
                        PrinterDeviceDetail printerDeviceDetail = JsonUtils.fromJson(result, PrinterDeviceDetail.class);
                        callback.onSuccess(printerDeviceDetail);
                    } catch (Exception e1) {
                        callback.onError(response, e);
                    }
                } else {
                    callback.onError(response, e);
                }
            }

            public void handleDeviceDetail(PrinterDeviceDetail response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 进行打印机清洗
     */
    public static void requestPrinterClean(final String ip, final HttpCallback<PrinterDeviceClean> callback) {
        // Pure pass-through with no sPrinting fallback, so every failure reaches the caller as
        // onFailure or onError.
        String path = "http://" + ip + "/device/clean";
        postAsync(path, null, new HttpCallback<PrinterDeviceClean>() {
            @Override
            public void onSuccess(PrinterDeviceClean response) {
                handleDeviceClean(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onError(Response response, Exception e) {
                callback.onError(response, e);
            }

            public void handleDeviceClean(PrinterDeviceClean response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 请求 Wi-Fi 配置信息
     */
    public static void requestWifiConfigInfo(String sn, String modelNo, final HttpCallback<WifiConfigInfoResult> callback) {
        // The model query parameter is sent only when modelNo is non-null and non-empty; otherwise
        // the GET carries no parameters.
        Map<String, String> paramMap = new HashMap<>();
        if (modelNo != null && !"".equals(modelNo)) {
            paramMap.put("model", modelNo);
        }

        Map<String, String> headMap = new HashMap<>();
        headMap.put("Content-Type", "application/json;charset=UTF-8");
        // Dauth is built from the current time in milliseconds, so each call produces a different
        // header; the token argument is passed as null.
        headMap.put("Dauth", buildDauth(null, getDeviceId(), getClientId(), String.valueOf(System.currentTimeMillis())));
        headMap.put("Duagent", "_app");

        // This call goes to the backend at AppConstants.BASE_URL rather than to the printer, and
        // sn is concatenated into the path as given, without encoding.
        String path = AppConstants.BASE_URL + "bind/device/sn/" + sn + "/bind_info";
        // GET through getAsyncWithHeaders; every outcome is relayed to the caller without any
        // fallback.
        getAsyncWithHeaders(path, paramMap, headMap, new HttpCallback<WifiConfigInfoResult>() {
            @Override
            public void onSuccess(WifiConfigInfoResult response) {
                handleWifiConfigInfo(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onError(Response response, Exception e) {
                callback.onError(response, e);
            }

            public void handleWifiConfigInfo(WifiConfigInfoResult response) {
                callback.onSuccess(response);
            }
        });
    }


    /**
     * 生成 Dauth 请求头：[clientId ]timestamp 摘要前32位
     */
    private static String buildDauth(String token, String deviceId, String clientId, String timestamp) {
        // Digest input is clientId, deviceId and timestamp joined with nothing between them, a
        // null id counting as empty; for example "c1", "d9" and "1700" give "c1d91700".
        String encodeStr = (clientId == null ? "" : clientId)
                + (deviceId == null ? "" : deviceId)
                + timestamp;
        Log.e("Dev", "encodeStr:" + encodeStr);
        // Spaces are stripped from the digest input only; the finished header keeps its separating
        // spaces.
        String suffix = Sha2Digest.sha256Hex(encodeStr.replaceAll(" ", ""));
        StringBuilder sb = new StringBuilder();

        // Keeps at most the first 32 characters of the digest string; a shorter one is used whole.
        if (suffix.length() > 32) {
            suffix = suffix.substring(0, 32);
        }
        // TextUtils.isEmpty treats null and "" alike. The example above yields "c1 1700 " plus 32
        // digest characters. With no clientId it yields "1700 " plus the digest of "d91700".
        if (TextUtils.isEmpty(clientId)) {
            sb.append(timestamp).append(" ").append(suffix);
        } else {
            sb.append(clientId).append(" ").append(timestamp).append(" ").append(suffix);
        }

        return sb.toString();
    }

    /**
     * Reads the device id from UserSession using the context held by AppContext; a null value is
     * treated as empty by buildDauth.
     */
    private static String getDeviceId() {
        return UserSession.getDeviceId(AppContext.getContext());
    }

    /**
     * Same lookup for the client id, whose emptiness decides whether the Dauth header has two or
     * three space-separated fields.
     */
    private static String getClientId() {
        return UserSession.getClientId(AppContext.getContext());
    }

    /**
     * 请求 WiFi 列表
     */
    public static void requestWifiList(String ip, final HttpCallback<WifiListResult> callback) {
        // Printer-local POST with no body; a plain pass-through like requestPrinterClean.
        String path = "http://" + ip + "/wifi/list";
        postAsync(path, null, new HttpCallback<WifiListResult>() {
            @Override
            public void onSuccess(WifiListResult response) {
                handleWifiList(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onError(Response response, Exception e) {
                callback.onError(response, e);
            }

            public void handleWifiList(WifiListResult response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 配置 WiFi
     * 参数: authenc, ssid, key
     */
    public static void requestWifiSetting(String printerIp, String ssid, String authenc, String
            wifiPwd, final HttpCallback<PrinterWifiConfig> callback) {
        // The JSON Content-Type header is set explicitly; how paramMap is serialised is left to
        // postAsyncWithHeaders.
        Map<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/json;charset=UTF-8");
        Map<String, String> paramMap = new HashMap<>();
        // All three values go in as given, null included, since HashMap accepts null values.
        paramMap.put("authenc", authenc);
        paramMap.put("ssid", ssid);
        paramMap.put("key", wifiPwd);
        String path = "http://" + printerIp + "/wifi/setting";
        postAsyncWithHeaders(path, paramMap, header, new HttpCallback<PrinterWifiConfig>() {

            @Override
            public void onSuccess(PrinterWifiConfig response) {
                handleWifiSetting(response);
            }

            @Override
            public void onFailure(Exception e) {
                callback.onFailure(e);
            }

            @Override
            public void onError(Response response, Exception e) {
                callback.onError(response, e);
            }

            public void handleWifiSetting(PrinterWifiConfig response) {
                callback.onSuccess(response);
            }
        });
    }

    /**
     * 进行扫描操作
     *
     * @param ip          打印机ip
     * @param scanRequest 扫描参数
     * @return 扫描接口返回结果
     */
    public static BaseResponse<String> requestScan(String ip, DoScanRequest scanRequest) {
        if (scanRequest.getFileType() != null)
            scanRequest.getFileType();
        if (scanRequest.getFileSize() != null)
            scanRequest.getFileSize();
        if (scanRequest.getScanColor() != null)
            switch (scanRequest.getScanColor()) {
                default:
                    break;
            }
        // Read once here only to decide whether SCANSOURCE is added at all.
        String sourceType = scanRequest.getSourceType();

        // Builds an application/x-www-form-urlencoded body of KEY=VALUE pairs, each followed by &,
        // with MOBILE=1 last and no trailing &. Most settings are fixed: JPEG output, depth 24,
        // A4, portrait.
        StringBuffer sb = new StringBuffer();
        sb.append("SCANTYPE=2&");
        sb.append("ADVCONTRAST=3&");
        sb.append("BACKGROUNDREMOVAL=0&");
        sb.append("COMPRESSION=");
        sb.append("JPEG");
        sb.append("&");
        sb.append("TYPE=");
        sb.append("JPEG");
        sb.append("&");
        sb.append("CONTRAST=TEXT&");
        sb.append("DARKNESS=3&");
        sb.append("DEPTH=");
        sb.append("24");
        sb.append("&");
        sb.append("DECSOURCE=2&");
        sb.append("JPEGQUALITY=90&");
        sb.append("KEEPALIVE=1&");
        sb.append("MIRRORIMAGE=0&");
        // NAME is already percent-encoded; the values taken from scanRequest below are inserted as
        // they are, without any encoding.
        sb.append("NAME=1ClickPrint:TWAIN%20Scan%2001&");
        sb.append("NEGATIVEIMAGE=0&");
        sb.append("ORIENTATION=PORTRAIT&");
        sb.append("SHARPNESS=0&");
        sb.append("SIZE=");
        sb.append("A4");
        sb.append("&");
        sb.append("START_NOW=1&");
        sb.append("IPADDRESS=");
        // getAppIp and getAppPort go into IPADDRESS and TCPPORT as given; StringBuffer appends a
        // null as the text "null".
        sb.append(scanRequest.getAppIp());
        sb.append("&");
        sb.append("TCPPORT=");
        sb.append(scanRequest.getAppPort());
        sb.append("&");
        sb.append("RESOLUTION=");
        // A null resolution defaults to 200, giving "RESOLUTION=200&"; otherwise the value's
        // string form is used.
        sb.append(scanRequest.getResolution() == null ? 200 : scanRequest
                .getResolution());
        sb.append("&");
        // With a null sourceType the SCANSOURCE field is left out entirely rather than sent empty.
        if (sourceType != null) {
            sb.append("SCANSOURCE=");
            sb.append(scanRequest.getSourceType());
            sb.append("&");
        }
        sb.append("MOBILE=1");
        // Blocks the calling thread for the whole HTTP round trip in sendScanRequest.
        return sendScanRequest(ip, sb.toString());
    }


    /**
     * 进行扫描操作
     *
     * @param ip 打印机ip
     * @return 扫描接口返回结果
     */
    public static BaseResponse<String> requestMobileScan(String ip) {
        // Minimal three-field body: SCANTYPE=4, a fixed NAME and MOBILE=1; no address, port or
        // resolution is sent.
        StringBuffer sb = new StringBuffer();
        sb.append("SCANTYPE=4&");
        sb.append("NAME=MobileApp:TWAIN%20Scan%2001&");
        sb.append("MOBILE=1");
        return sendScanRequest(ip, sb.toString());
    }

    /**
     * Posts the form body to /netscan/post on host and returns the trimmed reply text; every
     * failure becomes a REQUEST_ERROR response rather than an exception.
     */
    private static BaseResponse<String> sendScanRequest(String host, String param) {
        Map<String, String> paramMap = new HashMap<>();
        BufferedReader ds = null;
        BaseResponse<String> response;
        HttpURLConnection httpUrl = null;
        try {
            URL url = new URL("http://" + host + "/netscan/post");
            httpUrl = (HttpURLConnection) url.openConnection();
            httpUrl.setDoOutput(true);
            httpUrl.setUseCaches(false);
            httpUrl.setRequestMethod("POST");
            httpUrl.addRequestProperty("Connection", "Keep-Alive");
            // TIMEOUT_MS applies to the connect and, separately, to each blocking read, so a
            // silent printer can hold the thread for several seconds before the catch runs.
            httpUrl.setConnectTimeout(TIMEOUT_MS);
            httpUrl.setReadTimeout(TIMEOUT_MS);
            httpUrl.addRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            httpUrl.addRequestProperty("Accept", "text/html, image/gif, image/jpeg, *; q=.2, */*; q=.2");
            httpUrl.addRequestProperty("User-Agent", "HttpScanConnection");
            httpUrl.addRequestProperty("Host", host);
            // Content-Length is the character count of param, which equals the bytes written only
            // while the body is single-byte text.
            httpUrl.addRequestProperty("Content-Length",
                    String.valueOf(param.length()));
            // The writer is closed before getInputStream so the whole body is written out before
            // the reply is read.
            PrintWriter os = new PrintWriter(httpUrl.getOutputStream());
            os.print(param);
            os.close();
            // HttpURLConnection.getInputStream throws for HTTP status 400 and above, so such
            // replies also end in the catch.
            ds = new BufferedReader(new InputStreamReader(
                    httpUrl.getInputStream(), "UTF-8"));
            // readLine drops line breaks, so tmp is every reply line joined end to end. Its first
            // 7 characters are then removed; a reply shorter than 7 makes that substring throw,
            // giving REQUEST_ERROR.
            String tmp = new String();
            String line;
            while ((line = ds.readLine()) != null) {
                tmp += line;
            }
            // 去掉前7位
            String result = tmp.substring(7);
            Log.d(LOG_TAG, "扫描接口信息:\n" +
                    result);
            // Everything from the first SHORTCUT onward is cut off, so "xyzSHORTCUT=1" becomes
            // "xyz"; without SHORTCUT the text is kept whole.
            int headerQueryIndex = result.indexOf("SHORTCUT");
            if (headerQueryIndex != -1) {
                result = result.substring(0, headerQueryIndex);
            }
            response = new BaseResponse<>(result);
        } catch (Exception e) {
            // Malformed URLs, timeouts, I/O errors, error statuses and too-short replies all end
            // here with the same code.
            NetErrorCode netErrorCode = NetErrorCode.REQUEST_ERROR;
            Log.e(LOG_TAG, "扫描接口错误", new HttpServerRuntimeException(netErrorCode, e));
            response = new BaseResponse<>(netErrorCode.getNo(), netErrorCode.getDes());
        } finally {
            // Runs on both paths: closes the reader if it was opened and disconnects the
            // connection; a close error is only printed.
            if (ds != null) {
                try {
                    ds.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (httpUrl != null) {
                httpUrl.disconnect();
            }
        }
        return response;
    }
}

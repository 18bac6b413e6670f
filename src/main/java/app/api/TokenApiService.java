package app.api;

import com.valvotra.app.comm.entity.tools.ScanResult;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for short-lived tokens and short links (invitation QR codes).
 */
public interface TokenApiService {

    /**
     * 申请令牌（组织邀请等），返回令牌字符串
     */
    @GET("organization/v2.0/org/token")
    Observable<BaseResponse<String>> requestToken(@QueryMap Map<String, Object> query);

    /**
     * 生成短链接：url
     */
    @GET("shorturl/v2.0/create")
    Single<BaseResponse<String>> createShortUrl(@QueryMap Map<String, Object> query);

    /**
     * 解析扫码内容：code，返回码的类型和参数
     */
    @GET("device/v2.0/qrcode/scan")
    Observable<BaseResponse<ScanResult>> scan(@QueryMap Map<String, String> params);
}

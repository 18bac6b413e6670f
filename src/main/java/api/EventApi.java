package api;

import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * The service type of ConfirmLoginPresenter: it reports a login event (scan, confirm) to the web
 * session that showed the QR code. Its login itself goes through UserAuthApi.
 */
public interface EventApi {

    /**
     * 提交事件：params holds "event" (e.g. "<client_id>.login.confirm") and its "data".
     */
    @POST("userauth/v2.0/auth/session/{sid}")
    Observable<BaseResponse<Object>> submitEvent(@Path("sid") String sid, @Body Map<String, Object> params);
}

package app.api;

import com.valvotra.app.comm.entity.device.CheckDeviceAvailableResult;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service asking whether a device can be bound by this user and organisation, and
 * updating a device's own information.
 */
public interface AvailabilityApi {

    @GET("device/v2.0/device/availability")
    Observable<BaseResponse<CheckDeviceAvailableResult>> checkDeviceAvailable(@Query("sn") String sn, @Query("model") String model,
                                                                             @Query("user_id") String userId, @Query("org_id") String orgId);

    @POST("device/v2.0/device/{sn}/update")
    Observable<BaseResponse<Object>> updateDevice(@Path("sn") String sn, @Body Map<String, String> params);
}

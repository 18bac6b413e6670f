/*
 * Declares the Retrofit endpoints of the device service: product groups, product lists and
 * details, device details, online status, availability checks, Wi-Fi encryption and QR scanning.
 * The Observable methods wrap comm.entity models in BaseResponse. The Single methods below the
 * marker reuse several of those paths (findAllActives, findByModel, findOnlineDataBySn,
 * encryptWifiByModel, group/findAll) but read the data.bean classes instead. Only scan sends a
 * request body; every other call is a GET.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.*;
import io.reactivex.Single;
import com.valvotra.app.comm.entity.device.DeviceDetailModel;
import com.valvotra.app.comm.entity.device.DeviceGroup;
import com.valvotra.app.comm.entity.device.DeviceStatusModel;
import com.valvotra.app.comm.entity.device.ProductDirectory;
import com.valvotra.app.comm.entity.device.ProductInfoModel;
import com.valvotra.app.comm.entity.device.ProductPropertyModel;
import com.valvotra.app.http.base.BaseResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface DeviceApi {
    //查询产品信息列表
    @GET("device/v2.0/product/findAllActives")
    Observable<BaseResponse<List<ProductInfoModel>>> findAllActives(@Query("group_id") String group);

    //查询产品属性列表
    @GET("device/v2.0/product/findAllProperties")
    Observable<BaseResponse<List<ProductPropertyModel>>> findAllProperties(@QueryMap Map<String, Object> group);

    @GET("device/v2.0/product/group/findAllProductDirectory")
    Observable<BaseResponse<List<ProductDirectory>>> findAllProductDirectory();

    @GET("device/v2.0/product/group/findAll")
    Observable<BaseResponse<List<DeviceGroup>>> findAllGroups();

    /**
     * Sends the product model and the Wi-Fi details as query values and gets the encrypted result
     * back as a plain string inside BaseResponse.
     */
    @GET("device/v2.0/product/encryptWifiByModel")
    Observable<BaseResponse<String>> encryptWifiByModel(
            @Query("model") String model,
            @Query("wifi") String wifi_info
    );

    /**
     * 根据序列号查询设备详情
     */
    @GET("device/v2.0/device/findBySn")
    Observable<BaseResponse<DeviceDetailModel>> findDeviceBySn(@Query("sn") String sn);


    /**
     * 根据产品型号查找产品信息
     */
    @GET("device/v2.0/product/findByModel")
    Observable<BaseResponse<ProductInfoModel>> findProductByModel(@Query("model") String model);

    /**
     * 根据序列号查询设备在线数据
     */
    @GET("device/v2.0/device/findOnlineDataBySn")
    Observable<BaseResponse<DeviceStatusModel>> findOnlineDataBySn(@Query("sn") String sn);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @GET("device/v2.0/product/group/findAll")
    Single<BaseApiResponse<List<ProductGroup>>> productGroups();

    /**
     * Uses the same path as findAllActives, but the filters come from a map instead of a single
     * group_id, so callers can pass several keys.
     */
    @GET("device/v2.0/product/findAllActives")
    Single<BaseApiResponse<List<ProductBasicInfo>>> products(@QueryMap Map<String, Object> params);

    @GET("device/v2.0/product/findByModel")
    Single<BaseApiResponse<ProductDetailInfo>> productDetail(@Query("model") String model);

    /**
     * Unlike findDeviceBySn, this lookup needs the user id and the model as well as the serial
     * number.
     */
    @GET("device/v2.0/device/detail")
    Single<BaseApiResponse<DeviceDetail>> deviceDetail(@Query("user_id") String userId, @Query("model") String model, @Query("sn") String sn);

    @GET("device/v2.0/device/findOnlineDataBySn")
    Single<BaseApiResponse<DeviceStatusInfo>> deviceStatus(@Query("sn") String sn);

    /**
     * Identifies the device by model, serial number and crc, and returns a
     * CheckDeviceAvailableResult.
     */
    @GET("device/v2.0/device/checkAvailable")
    Single<BaseApiResponse<CheckDeviceAvailableResult>> checkAvailable(@Query("model") String model, @Query("sn") String sn, @Query("crc") String crc);

    @GET("device/v2.0/product/encryptWifiByModel")
    Single<BaseApiResponse<String>> encryptWifi(@Query("model") String model, @Query("wifi") String wifiInfo);

    /**
     * This is the only POST here: the Retrofit converter serializes the map as the request body
     * instead of sending it as query parameters.
     */
    @POST("device/v2.0/qrcode/scan")
    Single<BaseApiResponse<ScanResult>> scan(@Body Map<String, Object> params);

    /**
     * Lists the product services for the group id passed as group_id.
     */
    @GET("device/v2.0/product/services")
    Single<BaseApiResponse<List<ProductService>>> productServices(@Query("group_id") String groupId);
}

/*
 * Declares the net-disk service endpoints as Observable calls wrapped in BaseResponse. There are
 * two body posts and two lookups keyed only by an org_id query parameter.
 */
package app.api;

import com.valvotra.app.comm.entity.netdisk.FindWPSNetDiskModel;
import com.valvotra.app.comm.entity.netdisk.WpsNetDiskModel;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Each method yields a cold Observable that sends a new request on each subscription.
 */
public interface NetDiskApi {

    /**
     * 提醒网盘拥有者
     */
    @POST("netdisk/v2.0/netdisk/remindOwner")
    Observable<BaseResponse<Object>> remindOwner(@Body Map<String,Object> params);

    /**
     * 导入文件到网盘
     */
    @POST("netdisk/v2.0/netdisk/importToNetDiskForEPlus")
    Observable<BaseResponse<WpsNetDiskModel>> importToEPlusNetDisk(@Body Map<String,Object> params);

    /**
     * -> org_id
     */
    @GET("netdisk/v2.0/netdisk/findWpsNetDisk")
    Observable<BaseResponse<FindWPSNetDiskModel>> findWpsNetDisk(@Query("org_id") String org_id);

    /**
     * 开通企业网盘
     */
    @GET("netdisk/v2.0/netdisk/openNetDisk")
    Observable<BaseResponse<String>> openNetDisk(@Query("org_id") String deptId);
}

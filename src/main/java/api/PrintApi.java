/*
 * Declares the Retrofit endpoints for cloud printing. The two "1.0.0/file" endpoints return
 * Observable of BaseResponse and pair up: an upload first, then a fetch of the converted file by
 * its id. The "print/v2.0" endpoints return Single of BaseApiResponse and cover printer detail,
 * tasks, upgrades, scans and posted commands.
 */
package api;

import com.valvotra.app.comm.entity.print.PrintFileTransformModel;
import com.valvotra.app.http.base.BaseResponse;
import com.valvotra.app.smartoffice.data.bean.*;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for cloud printing: files sent to print, and the cloud printers' state,
 * tasks, settings and commands.
 */
public interface PrintApi {

    /**
     * 上传待打印文件，返回转换后的打印文件
     */
    @Multipart
    @POST("1.0.0/file/upload")
    Observable<BaseResponse<PrintFileTransformModel>> uploadPrintFile(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file);

    // ---- The Kotlin program's repositories (printer home), read into data.bean types.

    @GET("print/v2.0/printer/{sn}/detail")
    Single<BaseApiResponse<PrinterDetail>> printerDetail(@Path("sn") String sn);

    /**
     * type is sent as a query parameter next to the printer serial in the path.
     */
    @GET("print/v2.0/printer/{sn}/tips")
    Single<BaseApiResponse<PrinterTips>> tips(@Path("sn") String sn, @Query("type") String type);

    /**
     * The tasks are addressed by the printer serial.
     */
    @GET("print/v2.0/printer/{sn}/tasks")
    Single<BaseApiResponse<PrinterTaskInfo>> taskInfo(@Path("sn") String sn);

    /**
     * The status is looked up by task code, not by printer.
     */
    @GET("print/v2.0/task/{taskCode}/status")
    Single<BaseApiResponse<PrinterTaskStatus>> taskStatus(@Path("taskCode") String taskCode);

    /**
     * Upgrade info is read per printer serial.
     */
    @GET("print/v2.0/printer/{sn}/upgrade")
    Single<BaseApiResponse<PrinterUpgradeInfo>> upgradeInfo(@Path("sn") String sn);

    /**
     * Takes no printer or parameters at all.
     */
    @GET("print/v2.0/scan/tasks")
    Single<BaseApiResponse<PrinterScanTaskList>> scanTasks();

    /**
     * The body map is sent as it stands, so the caller builds its keys.
     */
    @POST("print/v2.0/printer/{sn}/command")
    Single<BaseApiResponse<Object>> command(@Path("sn") String sn, @Body Map<String, Object> params);

    /**
     * The path names no printer, so anything that picks one travels in params.
     */
    @POST("print/v2.0/printer/config")
    Single<BaseApiResponse<Object>> saveConfig(@Body Map<String, Object> params);

    /**
     * Like saveConfig, the body carries everything and the reply is untyped.
     */
    @POST("print/v2.0/printer/settings")
    Single<BaseApiResponse<Object>> saveSettings(@Body Map<String, Object> params);

    /**
     * The submitted task is described only by the body map.
     */
    @POST("print/v2.0/task/submit")
    Single<BaseApiResponse<Object>> submitTask(@Body Map<String, Object> params);

    /**
     * 打印文件转换：按上传得到的文件 id 取转换后的打印文件
     */
    @GET("1.0.0/file/{id}")
    Observable<BaseResponse<PrintFileTransformModel>> transformPrintFile(@Path("id") String fileId);
}

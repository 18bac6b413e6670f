/*
 * Declares the Retrofit endpoints of the file server: previewing external files and multipart
 * uploads. BASE_URL takes the server address from AppConstants. Each Single method takes an @Url,
 * so the caller supplies the whole target URL at call time.
 */
package app.api;

import com.valvotra.app.smartoffice.data.bean.*;
import io.reactivex.Single;
import retrofit2.http.Url;
import com.valvotra.app.comm.entity.file.FileInfo;
import com.valvotra.app.comm.entity.file.PreviewFileProperty;
import com.valvotra.app.commom.AppConstants;
import com.valvotra.app.http.base.BaseResponse;

import java.util.Map;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface FileApi {

    /**
     * As an interface field it is implicitly public static final, so it can be read without an
     * instance.
     */
    String BASE_URL = AppConstants.FILE_SERVER_URL;

    /**
     * 外部文件预览
     */
    @GET("v2.0/file/preview/external")
    Observable<BaseResponse<PreviewFileProperty>> previewExternalFile(@Query("url") String fileSn, @Query("name") String fileType);


    /**
     * Each partMap entry becomes a named form part, and the prebuilt part is appended as one more
     * part of the same request.
     */
    @Multipart
    @POST("v2.0/file/upload")
    Observable<BaseResponse<FileInfo>> uploadFile(@PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part part);

    // ---- The Kotlin program's repositories (package repository, c7): the same endpoints, their
    // data read into the data.bean classes (Single<BaseApiResponse<...>>, Moshi through repository.Api).

    @Multipart
    @POST
    Single<BaseApiResponse<UploadFileInfo>> upload(@Url String url, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part part);

    @Multipart
    @POST
    Single<BaseApiResponse<PrintFileTransformModel>> uploadForPrint(@Url String url, @PartMap Map<String, RequestBody> partMap, @Part MultipartBody.Part part);

    /**
     * Sends a GET to the URL the caller supplies; no query parameters are added, so any that are
     * needed must already be in url.
     */
    @GET
    Single<BaseApiResponse<PrintFileTransformModel>> fileTransform(@Url String url);
}

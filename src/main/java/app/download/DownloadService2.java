/*
 * Retrofit service that fetches a file from any full URL as a streamed response body instead of
 * one buffered in memory.
 */
package app.download;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadService2 {
    /**
     * 大文件需要加入这个判断，防止下载过程中写入到内存中
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url);
}

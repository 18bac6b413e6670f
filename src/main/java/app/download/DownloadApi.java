package app.download;

import com.valvotra.app.http.RetrofitManager;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * Downloads a file by its full url through DownloadService2 (streamed, so large files are not
 * held in memory).
 */
public class DownloadApi {
    private static volatile DownloadApi instance;

    private final DownloadService2 service;

    private DownloadApi() {
        service = RetrofitManager.getInstance().createService(DownloadService2.class, true);
    }

    public static DownloadApi getInstance() {
        if (instance == null) {
            synchronized (DownloadApi.class) {
                if (instance == null) {
                    instance = new DownloadApi();
                }
            }
        }
        return instance;
    }

    public Observable<ResponseBody> download(String url) {
        return service.downloadFile(url);
    }
}

/*
 * Rewrites caching for each call based on connectivity. Offline requests may only be served from
 * the OkHttp cache. Response headers are replaced so that online results count as stale at once
 * and offline results stay usable up to a day old.
 */
package app.interceptor;

import app.ble.PermissionChecker;

import com.valvotra.app.http.AppContext;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * @des 有网络加入网络缓存
 **/
public class CacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();

        if (!PermissionChecker.isConnected(AppContext.getContext())) {
            //无网络状态下 强制缓存 只读取缓存
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response response = chain.proceed(request);

        if (PermissionChecker.isConnected(AppContext.getContext())) {
            //有网时 设置缓存超时为0
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + 0)
                    .build();
        } else {
            //无网络时 有效缓存设置为一天
            response = response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + 86400)
                    .build();
        }

        return response;
    }
}

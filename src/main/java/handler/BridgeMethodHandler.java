package handler;

import com.valvotra.app.http.utils.JsonUtils;
import com.valvotra.app.jsbridge.entity.result.BaseSDKResult;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import bridge.JsCallback;
import bridge.MessageHandler;

/**
 * One JS API of the JS SDK web page, registered on the BridgeWebView under its name. The page's
 * data is read into the request type the subclass names ({@code new BridgeMethodHandler<Req>() {}});
 * a non-null result of {@link #invoke} is the answer at once, null means the handler answers later
 * through the callback.
 */
public abstract class BridgeMethodHandler<T> implements MessageHandler {

    public abstract BaseSDKResult invoke(T request, JsCallback callback);

    @Override
    public void handle(String data, JsCallback callback) {
        JsCallback reply = callback != null ? callback : new JsCallback() {
            @Override
            public void onResult(String result) {
            }
        };
        BaseSDKResult result = invoke(parseRequest(data), reply);
        if (result != null) {
            reply.onResult(JsonUtils.toJson(result));
        }
    }

    private T parseRequest(String data) {
        if (data == null || data.trim().isEmpty()) {
            return null;
        }
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            return JsonUtils.fromJson(data, type);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}

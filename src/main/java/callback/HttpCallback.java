package callback;

import okhttp3.Response;

/**
 * The answer of an asynchronous BaseHttpApi request, read into T (the callback's type argument).
 */
public abstract class HttpCallback<T> {

    public abstract void onSuccess(T response);

    /** The request could not be made or its answer not read. */
    public abstract void onFailure(Exception e);

    /** The server answered with an HTTP error. */
    public abstract void onError(Response response, Exception e);
}

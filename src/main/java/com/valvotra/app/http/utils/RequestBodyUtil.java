package com.valvotra.app.http.utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The upload form pieces under the name the web activity uses: see FormDataUtil.
 */
public class RequestBodyUtil {

    public static Map<String, RequestBody> toRequestBodyMap(Map<String, ?> fields) {
        return FormDataUtil.toRequestBodyMap(fields);
    }

    public static MultipartBody.Part createFilePart(String name, String path) {
        return FormDataUtil.createPart(name, path);
    }
}

package com.valvotra.app.http.utils;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The upload form pieces under the name the web fragment uses: see FormDataUtil.
 */
public class MultipartUtil {

    public static MultipartBody.Part createFilePart(String name, String path) {
        return FormDataUtil.createPart(name, path);
    }

    public static Map<String, RequestBody> createPartMap(Map<String, ?> fields) {
        return FormDataUtil.toRequestBodyMap(fields);
    }
}

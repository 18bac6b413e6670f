package com.valvotra.app.http.utils;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Multipart form pieces for uploads: plain form fields as text parts, and a file part.
 */
public class FormDataUtil {

    private static final MediaType TEXT = MediaType.parse("text/plain;charset=UTF-8");
    private static final MediaType FILE = MediaType.parse("multipart/form-data");

    /** Each field as a text part; null values are left out. */
    public static Map<String, RequestBody> toRequestBodyMap(Map<String, ?> fields) {
        Map<String, RequestBody> parts = new LinkedHashMap<>();
        if (fields == null) return parts;
        for (Map.Entry<String, ?> e : fields.entrySet()) {
            if (e.getValue() != null) parts.put(e.getKey(), RequestBody.create(TEXT, String.valueOf(e.getValue())));
        }
        return parts;
    }

    /** The file at path as the form field name, sent under its own file name. */
    public static MultipartBody.Part createPart(String name, String path) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(name, file.getName(), RequestBody.create(FILE, file));
    }
}

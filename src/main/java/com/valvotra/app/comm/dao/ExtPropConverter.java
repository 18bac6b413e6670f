package com.valvotra.app.comm.dao;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stores an organisation's extended properties (values of any JSON kind) in one TEXT column as a
 * JSON object.
 */
public class ExtPropConverter implements PropertyConverter<Map<String, Object>, String> {

    private static final Type TYPE = new TypeToken<Map<String, Object>>() { }.getType();
    private final Gson gson = new Gson();

    @Override
    public Map<String, Object> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(Map<String, Object> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}

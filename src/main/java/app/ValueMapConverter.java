package app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * Stores a string map (ad tags, push action properties) in one TEXT column as a JSON object.
 */
public class ValueMapConverter implements PropertyConverter<Map<String, String>, String> {

    private static final Type TYPE = new TypeToken<Map<String, String>>() { }.getType();
    private final Gson gson = new Gson();

    @Override
    public Map<String, String> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(Map<String, String> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}

package app;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * Stores a list of JSON objects (an ad's show windows) in one TEXT column as a JSON array.
 */
public class MapListConverter implements PropertyConverter<List<Map<String, Object>>, String> {

    private static final Type TYPE = new TypeToken<List<Map<String, Object>>>() { }.getType();
    private final Gson gson = new Gson();

    @Override
    public List<Map<String, Object>> convertToEntityProperty(String databaseValue) {
        return databaseValue == null ? null : gson.fromJson(databaseValue, TYPE);
    }

    @Override
    public String convertToDatabaseValue(List<Map<String, Object>> entityProperty) {
        return entityProperty == null ? null : gson.toJson(entityProperty);
    }
}

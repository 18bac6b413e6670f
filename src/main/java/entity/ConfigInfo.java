package entity;

import java.util.Map;

/**
 * A configuration the app reads from the server by key (appmanager config): the key and its
 * values.
 */
public class ConfigInfo {

    private String key;
    private Map<String, Object> config;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public Map<String, Object> getConfig() {
        return config;
    }

    public void setConfig(Map<String, Object> config) {
        this.config = config;
    }
}

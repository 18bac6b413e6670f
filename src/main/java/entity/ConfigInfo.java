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

    // the organisation the configuration opens (the virtual experience's demo organisation)

    private String org_id;
    private String org_name;
    private String org_type;

    public String getOrg_id() {
        return org_id;
    }

    public void setOrg_id(String org_id) {
        this.org_id = org_id;
    }

    public String getOrg_name() {
        return org_name;
    }

    public void setOrg_name(String org_name) {
        this.org_name = org_name;
    }

    public String getOrg_type() {
        return org_type;
    }

    public void setOrg_type(String org_type) {
        this.org_type = org_type;
    }
}

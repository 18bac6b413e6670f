package session;

import entity.ConfigInfo;

/**
 * The process-wide device-mode state of the Java screens: whether the app has its configuration
 * (and which one), and whether it runs the virtual experience (demo organisation) instead of the
 * signed-in user's own. Nothing is configured and experience mode is off until a setter runs.
 */
public class DeviceManager {

    private static final DeviceManager instance = new DeviceManager();

    private boolean configured;
    private ConfigInfo configInfo;
    private boolean experience;

    private DeviceManager() {
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    public boolean isConfigured() {
        return configured;
    }

    public void setConfigured(boolean configured) {
        this.configured = configured;
    }

    public ConfigInfo getConfigInfo() {
        return configInfo;
    }

    public void setConfigInfo(ConfigInfo configInfo) {
        this.configInfo = configInfo;
    }

    public boolean isExperience() {
        return experience;
    }

    public void setExperience(boolean experience) {
        this.experience = experience;
    }
}

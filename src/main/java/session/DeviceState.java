/*
 * Holds device push settings in one eagerly created, process-wide instance: a URI, a device token,
 * and a push-enabled flag. The flag starts false and the other two start null. Fields are plain
 * and unsynchronized, and the setters do no validation.
 */
package session;

public class DeviceState {
    private static final DeviceState instance = new DeviceState();

    private String uri;
    private String deviceToken;
    private boolean pushEnabled = false;

    private DeviceState() {

    }

    public static DeviceState getInstance() {
        return instance;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public void setPushEnabled(boolean pushEnabled) {
        this.pushEnabled = pushEnabled;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}

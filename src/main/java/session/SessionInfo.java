/*
 * Keeps the current session's user values in one eagerly created, process-wide instance. These are
 * user and tenant ids, the selected company, the nickname, an extra attributes map, and the file
 * path, file data and open type handed over when the app is opened with a file. Every field starts
 * null, and the accessors only read or assign it, without copying or synchronizing.
 */
package session;

import java.util.Map;

/**
 * description: 用户数据
 */
public class SessionInfo {

    private static final SessionInfo instance = new SessionInfo();

    public static SessionInfo getInstance() {
        return instance;
    }

    private SessionInfo() {

    }

    private String userId;//用户id
    /**
     * getAttributes hands back the same map given to setAttributes, so changes made through either
     * reference are shared.
     */
    private Map<String, String> attributes;//额外参数
    private String tenantId;
    private String companyId;//当前选择的企业ID
    private String nickname;//用户昵称


    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Map<String, String> getAttributes() {
        return attributes;
    }

    public void setAttributes(Map<String, String> attributes) {
        this.attributes = attributes;
    }

    public String getTenantId() {
        return tenantId;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    private String localFilePath;//打开方式传入的本地文件路径
    private String localFileData;//打开方式传入的文件数据
    private String appOpenType;//应用的打开方式（AppOpenTypeEnum的code）

    public String getLocalFilePath() {
        return localFilePath;
    }

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getLocalFileData() {
        return localFileData;
    }

    public void setLocalFileData(String localFileData) {
        this.localFileData = localFileData;
    }

    public String getAppOpenType() {
        return appOpenType;
    }

    public void setAppOpenType(String appOpenType) {
        this.appOpenType = appOpenType;
    }
}

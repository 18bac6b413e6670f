// Stand-in for the ad-aggregation SDK that the app bundles under an anonymised package (com.dalnerio;
// its loaders are in the first commit). There is no ad server: every platform request reports no
// fill, so a load runs through its sources and ends in onAdFailed.
package com.dalnerio.ad.error;

public class DalneRioError {
    private final String platform;
    private final String posId;
    private final int code;
    private final String error;

    public DalneRioError(String platform, String posId, int code, String error) {
        this.platform = platform;
        this.posId = posId;
        this.code = code;
        this.error = error;
    }

    public static DalneRioError createErrorDesc(String platform, String posId, int code, String error) {
        return new DalneRioError(platform, posId, code, error);
    }

    public String getPlatform() { return platform; }
    public String getPosId() { return posId; }
    public int getCode() { return code; }
    public String getError() { return error; }

    @Override
    public String toString() {
        return "DalneRioError{platform='" + platform + "', posId='" + posId + "', code=" + code + ", error='" + error + "'}";
    }
}

// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.entity.ADJgExtraParams): extra
// request options of an ad (size, free key/values).
package cn.jiguang.jgssp.ad.entity;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds an ad size and a map of extra options, both set through Builder and read back unchanged.
 */
public class ADJgExtraParams {
    private final ADJgAdSize adSize;
    private final Map<String, Object> extraMap;

    private ADJgExtraParams(Builder builder) {
        this.adSize = builder.adSize;
        this.extraMap = builder.extraMap;
    }

    public ADJgAdSize getAdSize() {
        return adSize;
    }

    public Map<String, Object> getExtraMap() {
        return extraMap;
    }

    public static class Builder {
        private ADJgAdSize adSize;
        private final Map<String, Object> extraMap = new HashMap<>();

        public Builder adSize(ADJgAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder setExtra(String key, Object value) {
            extraMap.put(key, value);
            return this;
        }

        public ADJgExtraParams build() {
            return new ADJgExtraParams(this);
        }
    }
}

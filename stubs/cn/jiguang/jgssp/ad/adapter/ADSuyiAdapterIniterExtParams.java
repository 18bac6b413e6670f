// Stand-in for the JiGuang JG-SSP ad SDK (cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniterExtParams):
// extra values handed to a platform adapter's init.
package cn.jiguang.jgssp.ad.adapter;

import java.util.HashMap;
import java.util.Map;

public class ADSuyiAdapterIniterExtParams {
    private final Map<String, Object> extras = new HashMap<>();

    public Map<String, Object> getExtras() {
        return extras;
    }
}

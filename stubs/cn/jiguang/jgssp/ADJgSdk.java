// Stand-in for the JiGuang JG-SSP ad SDK entry point (cn.jiguang.jgssp.ADJgSdk). It keeps the
// init config and context; there is no ad server, so every ad load reports no fill.
package cn.jiguang.jgssp;

import android.content.Context;

import cn.jiguang.jgssp.config.ADJgInitConfig;

public class ADJgSdk {
    private static final ADJgSdk INSTANCE = new ADJgSdk();

    private Context context;
    private ADJgInitConfig config;

    public static ADJgSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, ADJgInitConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    public ADJgInitConfig getConfig() {
        return config;
    }

    public Context getContext() {
        return context;
    }

    public boolean isInit() {
        return config != null;
    }
}

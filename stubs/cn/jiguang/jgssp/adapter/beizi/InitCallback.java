// Part of the JG-SSP Beizi adapter (cn.jiguang.jgssp.adapter.beizi) that the first commit lacks;
// it joins the Beizi SDK stand-in (com.beizi.fusion) to the JG-SSP stand-in.
// Answers Beizi's privacy questions from the app's JG-SSP init config.
package cn.jiguang.jgssp.adapter.beizi;

import com.beizi.fusion.BeiZiCustomController;

import cn.jiguang.jgssp.ad.adapter.ADSuyiAdapterIniter;
import cn.jiguang.jgssp.config.ADJgInitConfig;

public class InitCallback extends BeiZiCustomController {
    private final ADSuyiAdapterIniter initer;
    private final ADJgInitConfig config;

    public InitCallback(ADSuyiAdapterIniter initer, ADJgInitConfig config) {
        this.initer = initer;
        this.config = config;
    }

    @Override
    public boolean isCanUseLocation() {
        return config == null || config.isCanUseLocation();
    }

    @Override
    public boolean isCanUseWifiState() {
        return config == null || config.isCanUseWifiState();
    }

    @Override
    public boolean isCanUsePhoneState() {
        return config == null || config.isCanUsePhoneState();
    }

    @Override
    public boolean isCanUseOaid() {
        return config == null || config.isCanUseOaid();
    }

    @Override
    public boolean isCanUseAppList() {
        return config == null || config.isCanReadInstallList();
    }
}

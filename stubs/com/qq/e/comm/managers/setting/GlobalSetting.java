// Stand-in for the Tencent GDT ad SDK's global settings (com.qq.e.comm.managers.setting.GlobalSetting).
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public class GlobalSetting {
    private static volatile int personalizedState;
    private static final Map<String, String> extraUserData = new HashMap<>();

    /** 0: personalized ads allowed, 1: not. */
    public static void setPersonalizedState(int state) {
        personalizedState = state;
    }

    public static int getPersonalizedState() {
        return personalizedState;
    }

    public static synchronized void setExtraUserData(Map<String, String> data) {
        extraUserData.clear();
        if (data != null) {
            extraUserData.putAll(data);
        }
    }

    public static synchronized Map<String, String> getExtraUserData() {
        return new HashMap<>(extraUserData);
    }
}

package com.valvotra.app.comm.router;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valvotra.app.smartoffice.SmartOfficeApp;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out a module's router provider by its interface. ARouter finds providers only through its
 * generated route tables; where it has none for the interface, the module's implementation below
 * is made once (by name, so modules need not see each other) and kept.
 */
public final class RouterHelper {

    /** Interface -> implementation class (the classes registered with @Route). */
    private static final Map<Class<?>, String> IMPLEMENTATIONS = new HashMap<>();
    private static final Map<Class<?>, IProvider> PROVIDERS = new HashMap<>();

    static {
        IMPLEMENTATIONS.put(IRouterJsBridgeProvider.class, "com.valvotra.app.jsbridge.RouterJsBridgeProviderImpl");
        IMPLEMENTATIONS.put(IRouterLoginProvider.class, "com.valvotra.app.login.RouterLoginProviderImpl");
        IMPLEMENTATIONS.put(IRouterSmartOfficeProvider.class, "com.valvotra.app.smartoffice.RouterSmartOfficeProviderImpl");
        IMPLEMENTATIONS.put(IRouterCompanyProvider.class, "com.valvotra.app.company.RouterCompanyProviderImpl");
        IMPLEMENTATIONS.put(IRouterDeviceProvider.class, "com.valvotra.app.device.RouterDeviceProviderImpl");
        IMPLEMENTATIONS.put(IRouterExternalProvider.class, "com.valvotra.app.external.RouterExternalProviderImpl");
        IMPLEMENTATIONS.put(IRouterToolsProvider.class, "com.valvotra.app.tools.RouterToolsProviderImpl");
    }

    private RouterHelper() {
    }

    public static <T extends IProvider> T getProvider(Class<T> service) {
        T provider = null;
        try {
            provider = ARouter.getInstance().navigation(service);
        } catch (RuntimeException notInitialised) {
            // ARouter not started yet: fall back to the known implementation.
        }
        if (provider != null) {
            return provider;
        }
        synchronized (PROVIDERS) {
            IProvider cached = PROVIDERS.get(service);
            if (cached == null) {
                String name = IMPLEMENTATIONS.get(service);
                if (name == null) {
                    throw new IllegalArgumentException("No router provider for " + service.getName());
                }
                try {
                    cached = (IProvider) Class.forName(name).getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create " + name, e);
                }
                Context context = SmartOfficeApp.getInstance();
                cached.init(context);
                PROVIDERS.put(service, cached);
            }
            return service.cast(cached);
        }
    }

    public static <T extends IProvider> T getService(Class<T> service) {
        return getProvider(service);
    }

    static {
        IMPLEMENTATIONS.put(IRouterSettingProvider.class, "com.valvotra.app.settings.RouterSettingProviderImpl");
    }

    static {
        IMPLEMENTATIONS.put(IRouterUserProvider.class, "com.valvotra.app.user.RouterUserProviderImpl");
    }
}

// Stand-in for the AliWeex container setup (com.alibaba.aliweex): keeps the application and the adapters it is given; the Weex renderer is not built.
package com.alibaba.aliweex;

import android.app.Application;

import com.alibaba.aliweex.adapter.IAliPayModuleAdapter;
import com.alibaba.aliweex.adapter.IEventModuleAdapter;
import com.alibaba.aliweex.adapter.IPageInfoModuleAdapter;
import com.alibaba.aliweex.adapter.IShareModuleAdapter;
import com.alibaba.aliweex.adapter.IUserModuleAdapter;

public class AliWeex {
    private static final AliWeex INSTANCE = new AliWeex();
    private Application application;
    private Config config = new Config.Builder().build();

    public static AliWeex getInstance() {
        return INSTANCE;
    }

    public void initWithConfig(Application application, Config config) {
        this.application = application;
        this.config = config;
    }

    public Application getApplication() {
        return application;
    }

    public android.content.Context getContext() {
        return application;
    }

    public IConfigAdapter getConfigAdapter() {
        return config.configAdapter;
    }

    Config config() {
        return config;
    }

    public static class Config {
        IShareModuleAdapter shareModuleAdapter;
        IUserModuleAdapter userModuleAdapter;
        IConfigAdapter configAdapter;
        IEventModuleAdapter eventModuleAdapter;
        IPageInfoModuleAdapter pageInfoModuleAdapter;
        IAliPayModuleAdapter aliPayModuleAdapter;

        public static class Builder {
            private final Config config = new Config();

            public Builder setShareModuleAdapter(IShareModuleAdapter adapter) {
                config.shareModuleAdapter = adapter;
                return this;
            }

            public Builder setUserModuleAdapter(IUserModuleAdapter adapter) {
                config.userModuleAdapter = adapter;
                return this;
            }

            public Builder setConfigAdapter(IConfigAdapter adapter) {
                config.configAdapter = adapter;
                return this;
            }

            public Builder setEventModuleAdapter(IEventModuleAdapter adapter) {
                config.eventModuleAdapter = adapter;
                return this;
            }

            public Config build() {
                return config;
            }
        }
    }
}

// Stand-in for the on-device AI SDK's entry point (com.tmall.android.dai): no model engine runs, so it keeps the configuration that the app hands it and starts nothing.
package com.tmall.android.dai;

import android.content.Context;

import com.tmall.android.dai.adapter.DAIUserAdapter;

public class a {
    public static class Configuration {
        public final DAIUserAdapter userAdapter;
        public final boolean debugMode;

        Configuration(DAIUserAdapter userAdapter, boolean debugMode) {
            this.userAdapter = userAdapter;
            this.debugMode = debugMode;
        }
    }

    public static class ConfigurationBuilder {
        private DAIUserAdapter userAdapter;
        private boolean debugMode;

        public ConfigurationBuilder setUserAdapter(DAIUserAdapter adapter) {
            userAdapter = adapter;
            return this;
        }

        public ConfigurationBuilder setDebugMode(boolean debug) {
            debugMode = debug;
            return this;
        }

        public Configuration create() {
            return new Configuration(userAdapter, debugMode);
        }
    }

    private static Configuration sConfiguration;

    public static ConfigurationBuilder newConfigurationBuilder(Context context) {
        return new ConfigurationBuilder();
    }

    public static void initialize(Context context, Configuration configuration) {
        sConfiguration = configuration;
    }
}

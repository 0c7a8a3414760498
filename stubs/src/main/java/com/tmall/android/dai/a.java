// Stand-in for the on-device AI SDK's entry point (com.tmall.android.dai): hands the app's configuration (user adapter, debug
// mode, the model files' folder) to the SDK's environment; no model engine runs, so it syncs no config and starts nothing.
package com.tmall.android.dai;

import android.content.Context;

import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.context.AdapterHolder;

import java.io.File;

import com.tmall.android.dai.adapter.DAIUserAdapter;

public class a {
    public static class Configuration {
        public final DAIUserAdapter userAdapter;
        public final boolean debugMode;
        private final File modelFilePath;

        Configuration(DAIUserAdapter userAdapter, boolean debugMode, File modelFilePath) {
            this.userAdapter = userAdapter;
            this.debugMode = debugMode;
            this.modelFilePath = modelFilePath;
        }

        public File getModelFilePath() {
            return modelFilePath;
        }
    }

    public static class ConfigurationBuilder {
        private final Context context;
        private DAIUserAdapter userAdapter;
        private boolean debugMode;

        ConfigurationBuilder(Context context) {
            this.context = context;
        }

        public ConfigurationBuilder setUserAdapter(DAIUserAdapter adapter) {
            userAdapter = adapter;
            return this;
        }

        public ConfigurationBuilder setDebugMode(boolean debug) {
            debugMode = debug;
            return this;
        }

        public Configuration create() {
            return new Configuration(userAdapter, debugMode, new File(context.getFilesDir(), "dai"));
        }
    }

    private static Configuration sConfiguration;

    public static ConfigurationBuilder newConfigurationBuilder(Context context) {
        return new ConfigurationBuilder(context);
    }

    public static void initialize(Context context, Configuration configuration) {
        sConfiguration = configuration;
        AdapterHolder.setUserAdapter(configuration.userAdapter);
        DaiEnvironment.getInstance().init(context, configuration);
    }
}

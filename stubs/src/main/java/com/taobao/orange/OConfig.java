// Stand-in for com.taobao.orange.OConfig: the remote config client's settings, made by the builder OConfig.a.
package com.taobao.orange;

public class OConfig {
    public int env;
    public String appKey;
    public String appVersion;

    public static class a {
        private final OConfig config = new OConfig();

        public a setEnv(int env) {
            config.env = env;
            return this;
        }

        public a setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public a setAppVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public OConfig build() {
            return config;
        }
    }
}

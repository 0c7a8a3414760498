// Stand-in for the old Ju SDK's entry (com.taobao.jusdk.JuSdk): its environment config, whose device id (utdid) is the
// signed-in user's, as the old requests' base takes it.
package com.taobao.jusdk;

import com.taobao.ju.android.common.JuAppState;
import com.taobao.jusdk.config.EnvConfig;

public class JuSdk {
    private static final JuSdk INSTANCE = new JuSdk();
    private final EnvConfig envConfig = new EnvConfig();

    public static JuSdk getInstance() {
        return INSTANCE;
    }

    public EnvConfig getEnvConfig() {
        envConfig.utdid = JuAppState.getInstance().getJuUser().utdid;
        return envConfig;
    }
}

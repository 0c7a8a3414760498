// Stand-in for the WindVane hybrid container's entry (android.taobao.windvane): records the application context and the app's parameters; pages run in the platform web view.
package android.taobao.windvane;

import android.content.Context;
import android.taobao.windvane.config.EnvEnum;
import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.config.WVAppParams;

public class WindVaneSDK {
    public static void init(Context context, WVAppParams params) {
        GlobalConfig.context = context.getApplicationContext();
        GlobalConfig.getInstance().setParams(params);
    }

    public static void openLog(boolean open) {
    }

    public static void setEnvMode(EnvEnum env) {
    }
}

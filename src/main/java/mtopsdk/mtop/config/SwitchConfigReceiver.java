/*
 * Receives broadcasts for the general SDK switch configuration. It acts only when the action
 * matches, ignoring case, the name ConfigContainer maps to the key mtopsdk_android_switch. It then
 * hands a ParseSwitchConfigTask to the SDK thread pool, so parsing runs off the thread that
 * delivers the broadcast.
 */
package mtopsdk.mtop.config;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.taobao.verify.Verifier;
import com.taobao.wswitch.business.ConfigContainer;

import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;
import mtopsdk.mtop.util.MtopSDKThreadPoolExecutorFactory;

/**
 * 各种switch动态开关配置的BrocastReceiver
 * 
 */
public class SwitchConfigReceiver extends BroadcastReceiver {

    private static final String TAG = "mtopsdk.SwitchConfigReceiver";

    public SwitchConfigReceiver() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null) {
            final String actionName = intent.getAction();
            // A null intent, a blank action or an action for another key is ignored. The expected
            // action name is looked up again on each broadcast rather than kept.
            if (!StringUtils.isBlank(actionName)
                    && actionName.equalsIgnoreCase(ConfigContainer.getInstance().getIntentActionName(
                            "mtopsdk_android_switch"))) {
                TBSdkLog.i(TAG, "[onReceive]  received  broadcast. actionName=" + actionName);
                parseSdkSwitchConfigBroadcast();
            }
        }
    }

    /**
     * 开启线程解析switch广播消息
     */
    private void parseSdkSwitchConfigBroadcast() {
        // Submitting the task instead of parsing inline keeps onReceive short, and the task is
        // given this receiver.
        MtopSDKThreadPoolExecutorFactory.submit(new ParseSwitchConfigTask(this));
        if (TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)) {
            TBSdkLog.i(TAG, "[parseSdkSwitchConfigBroadcast]submit parseSdkSwitchConfigBroadcast task to ThreadPool");
        }
    }

}

/*
 * Runs on a pool thread after a switch broadcast to refresh the SDK's switch settings. It reloads
 * the remote config, then has the SwitchConfigManager singleton rebuild its security app-key API
 * list and its per-API lock interval map. Any exception is logged and swallowed, so the worker
 * thread does not fail.
 */
package mtopsdk.mtop.config;

import com.taobao.verify.Verifier;

import mtopsdk.common.util.RemoteConfig;
import mtopsdk.common.util.TBSdkLog;

/**
 * 各种switch动态开关的解析任务
 */
class ParseSwitchConfigTask implements Runnable{
	
	final SwitchConfigReceiver switchConfigReceiver;
	
	ParseSwitchConfigTask(SwitchConfigReceiver switchConfigReceiver){
		this.switchConfigReceiver = switchConfigReceiver;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		// All three calls share one try block, so if an earlier step throws, the later ones are
		// skipped.
		try{
            RemoteConfig.getInstance().updateRemoteConfig();
            SwitchConfigManager switchConfigManager = SwitchConfigManager.getInstance();
            switchConfigManager.updateSecurityAppKeyApiList();
            switchConfigManager.updateIndividualApiLockIntervalMap();
        }catch (Exception e){
            TBSdkLog.e("mtopsdk.SwitchConfigReceiver", "[parseSdkSwitchConfigBroadcast] parse SdkSwitchConfigBroadcast error." + e.toString());
        }
		
	}

}

/*
 * Network strategy that reads cached device-channel misc data instead of making a request.
 * startNet registers a change listener, notifies the key of a data request and passes any cached
 * map to the callback's startAnalysis. Later NEW_DEVICE_CHANNEL changes are parsed into a HashMap
 * and passed the same way, so analysis can run more than once. onDestroy unregisters the listener
 * before the base cleanup.
 */
package com.taobao.ju.android.interaction.network;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.mold.BaseMold;
import com.taobao.ju.android.interaction.network.miscdata.MarketMisc;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.HashMap;
import java.util.Map;

public class DeviceChannelNet extends BaseNetStrategy {

	public DeviceChannelNet(BaseMold mold,IInteractSDKProvider.InteractKey key,BaseNetStrategy.INetStrategy netStrategy) {
		super(mold,key,netStrategy);
	}
	
	@Override
	public void onDestroy() {
		MarketMisc.removeDeviceListener(dataChangeListener);
		super.onDestroy();
	}
	
	@Override
	public void startNet() {
		MarketMisc.addDeviceListener(dataChangeListener);
		if (mInteractKey != null) {
			mInteractKey.notifyLayerDataRequest();
		}
		getMTopActiveInfo(MarketMisc.getDeviceChannelInfo());
	}
	
	/**
	 * Created with the instance, so the same listener object is both registered and unregistered.
	 */
	protected MiscDataChangedListener dataChangeListener = new MiscDataChangedListener() {
		
		@Override
		public void onMiscDataChanged(MiscType type, MiscData data) {
			// Changes of any other misc type are ignored.
			if(MiscType.NEW_DEVICE_CHANNEL == type){
				JuLog.i("Market", "数据获取 MiscDataChangedListener  " + (data == null ? false : true));
				getMTopActiveInfo(MarketMisc.parseDataWithClass(data, HashMap.class));
			}
		}
	};
	
	/**
     * 将渠道数据交给解析策略
     * @param data	渠道数据
     */
    public void getMTopActiveInfo(Map<String, Object> data){
    	JuLog.i("Market", "数据获取 data ＝ " + (data != null));
    	// With no cached data yet, nothing is reported, not even errorAnalysis; the listener
    	// supplies the data when it arrives.
    	if(data != null && mNetStrategy != null) {
    		mNetStrategy.startAnalysis(data);
    		JuLog.i("Market", "数据获取 getMTopActiveInfo end");
    	}
    }
}

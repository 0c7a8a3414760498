/*
 * Bound Android service whose binder exposes the interaction market and its audio-recording bridge
 * to clients. onBind creates one binder per service instance and, when no market exists yet,
 * creates it and registers activity lifecycle callbacks on the application. Most binder methods
 * check isNoMarket first, so they do nothing, or return false or 0, when no market exists rather
 * than creating one. The poplayer methods instead go through getMarket or getPoplayerMapHolder,
 * which create the market. Recording calls reach the RecordManager owned by the market's
 * BridgeManager.
 */
package com.taobao.ju.android.interaction;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.KeyMarket;
import com.taobao.ju.android.interaction.audio.record.RecordManager;
import com.taobao.ju.android.interaction.sign.InteractKeyFactory;
import com.taobao.ju.android.interaction.util.PoplayerMapHolder;
import com.taobao.ju.android.sdk.AppContext;

import java.util.Map;
import java.util.Observer;

public class InteractionService extends Service {
	@Override
    public void onCreate() {
        super.onCreate();
    }
	
	@Override
    public void onDestroy() {
    	binder = null;
		super.onDestroy();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return super.onStartCommand(intent, flags, startId);
	}
	
	/**
	 * Built lazily on the first bind, and the same instance is returned to every later bind of
	 * this service.
	 */
	private InteractionBinder binder;
	@Override
	public IBinder onBind(Intent intent) {
		if(binder == null){
			binder = new InteractionBinder();
			// onAppCreate runs only when the market is created here. If the market already exists
			// but onAppCreate never ran, no lifecycle callbacks get registered by this path.
			if(InteractMarket.isNoMarket()){
				InteractMarket.getMarket().onAppCreate(AppContext.getApplication());
			}
		}
		return binder;
	}
	@Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
	/**
	 * Each method delegates to InteractMarket, which holds all the state, so the binder itself
	 * holds no state.
	 */
	public class InteractionBinder extends IInteractSDKProvider.BaseInteractSDKBinder{
		public String configPoplayerSet(String confFeature) {
			// getPoplayerMapHolder creates the market if needed, and that market's holder is never
			// null. The null branch only covers a market whose holder was never set.
			PoplayerMapHolder poplayerMapHolder = InteractMarket.getPoplayerMapHolder();
			if(poplayerMapHolder != null){
				return poplayerMapHolder.configPoplayerSet(confFeature);
			}
			return null;
		}
		/**
		 * Follows the same path as configPoplayerSet, returning null only if the holder is
		 * missing.
		 */
		public String getConfigPoplayerByUuid(String ruleUuid) {
			PoplayerMapHolder poplayerMapHolder = InteractMarket.getPoplayerMapHolder();
			if(poplayerMapHolder != null){
				return poplayerMapHolder.getConfigPoplayerByUuid(ruleUuid);
			}
			return null;
		}
		
		/**
		 * getMarket creates the market if it is absent. A market created this way has no lifecycle
		 * manager, so there is no current activity and the call does nothing.
		 */
		public void notifyPoplayerDisplay(String uuid) {
			InteractMarket.getMarket().notifyPoplayerDisplay(uuid);
		}
		public void notifyPoplayerDismiss(String uuid) {
			InteractMarket.getMarket().notifyPoplayerDismiss(uuid);
		}
		/**
		 * within is not passed on. The two-argument craeteInteract is used, so the mold always
		 * comes from the market's MoldConfig.
		 */
		public void createInteractLayer(Activity act, InteractKey interactKey,
				boolean within) {
			if(!InteractMarket.isNoMarket()){
				InteractMarket.getMarket().craeteInteract(act, interactKey);
			}
		}
		public void showInteractLayer(Activity act, InteractKey interactKey) {
			if(!InteractMarket.isNoMarket()){
				InteractMarket.getMarket().showInteract(act, interactKey);
			}
		}
		/**
		 * isSuccess is not passed on to the market.
		 */
		public void closeInteractLayer(Activity act, InteractKey interactKey,
				boolean isSuccess) {
			if(!InteractMarket.isNoMarket()){
				InteractMarket.getMarket().closeInteract(act, interactKey);
			}
		}
		/**
		 * A null interactKey destroys the whole surface queue of the activity's class.
		 */
		public void destroyInteractLayer(Activity act, InteractKey interactKey) {
			if(!InteractMarket.isNoMarket()){
				InteractMarket.getMarket().destroyInteract(act, interactKey);
			}
		}
		
		/**
		 * Returns null when there is no market or no resumed activity, and never creates the
		 * market.
		 */
		public Activity getCurrentActivity() {
			return InteractMarket.getCurrentActivity();
		}
		/**
		 * The key is built by the factory whether or not a market exists.
		 */
		public InteractKey makeInteractKey(KeyMarket market,Map<String, Object> params) {
			return InteractKeyFactory.getInstance().getInteractKey(market, params);
		}
		/**
		 * Returns false when there is no market, no bridge manager or no record manager. The
		 * isNoMarket check runs first, so getBridgeManager cannot create the market here.
		 */
		public boolean startRecord() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					return recordManager.startRecord();
				}
			}
			return false;
		}
		/**
		 * Uses the same guard chain as startRecord, and silently does nothing when any link is
		 * missing.
		 */
		public void stopRecord() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					recordManager.stopRecord();
				}
			}
		}
		public void pauseRecord() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					recordManager.pauseRecord();
				}
			}
		}
		/**
		 * 0f is returned when there is no market or recorder, so callers cannot tell silence from
		 * no recorder.
		 */
		public float getVoiceValue() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					return recordManager.getVoiceValue();
				}
			}
			return 0f;
		}
		/**
		 * Reports false when no recorder is reachable, the same as a missing permission.
		 */
		public boolean checkRecordPermission() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					return recordManager.checkSelfRecordPermission();
				}
			}
			return false;
		}
		/**
		 * Listeners passed while no market exists are dropped, not queued.
		 */
		public void addRecoadListener(Observer observer) {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					recordManager.addRecoadListener(observer);
				}
			}
		}
		public void removeRecoadListener(Observer observer) {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					recordManager.removeRecoadListener(observer);
				}
			}
		}
		/**
		 * Removes every listener from the recorder, including ones added by other clients of this
		 * binder.
		 */
		public void clearRecoadListener() {
			RecordManager recordManager = null;
			if(!InteractMarket.isNoMarket() && InteractMarket.getBridgeManager() != null){
				recordManager = InteractMarket.getBridgeManager().getRecordManager();
				if(recordManager != null){
					recordManager.clearRecoadListener();
				}
			}
		}
		
	}
}

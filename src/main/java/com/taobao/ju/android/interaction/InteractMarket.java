/*
 * Keeps a process-wide singleton that maps surface signs to InteractSurface objects. It routes
 * interaction create and destroy requests, activity lifecycle changes and poplayer notifications
 * to the surface of the given activity or the current one. getMarket builds the instance lazily.
 * onAppCreate then registers a LifeCycleManager, which supplies the current activity and feeds
 * lifecycle events back into onActLifeChange. craeteInteract resolves a mold through MoldConfig
 * and registers it on the surface for the key's sign, creating that surface on first use.
 * onAppTerminate destroys every surface and nulls the depot map, so later lookups by activity find
 * nothing.
 */
package com.taobao.ju.android.interaction;

import android.app.Activity;
import android.app.Application;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider.InteractKey;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.KeyMarket;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.Opportunity;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider.SurfaceSign;
import com.taobao.ju.android.interaction.mold.InteractMold;
import com.taobao.ju.android.interaction.surface.InteractSurface;
import com.taobao.ju.android.interaction.util.PoplayerMapHolder;
import com.taobao.ju.android.interaction.util.UtilityHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public class InteractMarket {
	/**
	 * volatile is what makes the double-checked locking in getMarket work: without it another
	 * thread could see a reference to a partly constructed market.
	 */
	private static volatile InteractMarket instance;
	/**
	 * Surfaces keyed by sign. Lookups go through HashMap equality, so a surface is found only when
	 * SurfaceSign's equals and hashCode match the sign it was stored under. onAppTerminate sets
	 * this to null.
	 */
	private  ConcurrentHashMap<SurfaceSign, InteractSurface> surfaceDepots = new ConcurrentHashMap<SurfaceSign, InteractSurface>();
	private HashMap<InteractKey, ArrayList<SurfaceSign>> keySignMap;
	private MoldConfig moldConfig;
	private PoplayerMapHolder poplayerMapHolder;
	private UtilityHolder utilityHolder;
	/**
	 * Caches one sign per activity class name, so repeated lookups for the same class reuse one
	 * sign object.
	 */
	private HashMap<String, SurfaceSign> activityNameSigns;
	private BridgeManager bridgeManager;
	/**
	 * The null check on mLifeCycleManager allows only one callback registration, even though this
	 * runs again from InteractionService.onBind. A null app leaves the market without a lifecycle
	 * manager, so getCurrentActivity keeps returning null.
	 */
	public void onAppCreate(Application app){
		getMarket();
        if(instance!=null && instance.mLifeCycleManager==null && app!=null){
        	instance.mLifeCycleManager = new LifeCycleManager(app);
        	app.registerActivityLifecycleCallbacks(instance.mLifeCycleManager);
        }
	}
	/**
	 * Surfaces are destroyed before the map is cleared, because clearing first would leave nothing
	 * to iterate. Any exception is printed and ends the cleanup at the step where it was thrown.
	 */
	public void onAppTerminate(Application app){
		try {
			if(instance!=null){
	        	if(instance.surfaceDepots!=null){
	        		Iterator<Entry<SurfaceSign, InteractSurface>> iterator = null;
	        		if(instance.surfaceDepots.size()>0){
	        			iterator = instance.surfaceDepots
	        					.entrySet().iterator();
	        			Entry<SurfaceSign, InteractSurface> next = null;
	        			while (iterator.hasNext()) {
	        				next = iterator.next();
	        				if(next!=null && next.getValue()!=null){
	        					next.getValue().onDestroy();
	        				}
	        			}
	        		}
	        		instance.surfaceDepots.clear();
	        		// With the map null, destroyInteract returns at once and getSurfaceDepotByAct
	        		// returns null.
	        		instance.surfaceDepots = null;
	        	}
	        	if(instance.moldConfig!=null){
	        		instance.moldConfig.clearConfigMap();
	        		instance.moldConfig = null;
	        	}
	        	if(instance.mLifeCycleManager!=null){
	        		// The field is cleared even when no app is passed, so getCurrentActivity
	        		// returns null from here on.
	        		if(app!=null){
	        			app.unregisterActivityLifecycleCallbacks(instance.mLifeCycleManager);
	        		}
	        		instance.mLifeCycleManager = null;
	        	}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	private InteractMarket(){
		surfaceDepots = new ConcurrentHashMap<SurfaceSign, InteractSurface>();
		keySignMap = new HashMap<InteractKey, ArrayList<SurfaceSign>>();
		poplayerMapHolder = new PoplayerMapHolder();
		utilityHolder = new UtilityHolder();
		activityNameSigns = new HashMap<String, SurfaceSign>();
		bridgeManager = new BridgeManager();
		// Passing null installs a default MoldConfig, whose constructor registers the built-in
		// mold mappings.
		loadConfig(null);
	}
	public static InteractMarket getMarket(){
		if (instance == null) {
			synchronized (InteractMarket.class) {
				if (instance == null) {
					instance = new InteractMarket();
				}
			}
		}
		return instance;
	}
	/**
	 * Unlike getMarket and the static getters, this check never creates the market.
	 */
	public static boolean isNoMarket(){
		return instance == null;
	}
	
	/**
	 * Each of these getters creates the market if it does not exist yet. getMarket never returns
	 * null, so in practice the null branch is not taken.
	 */
	public static BridgeManager getBridgeManager() {
		return getMarket() != null ? getMarket().bridgeManager : null;
	}
	public static PoplayerMapHolder getPoplayerMapHolder() {
		return getMarket() != null ? getMarket().poplayerMapHolder : null;
	}
	public static UtilityHolder getUtilityHolder() {
		return getMarket() != null ? getMarket().utilityHolder : null;
	}
	public static LifeCycleManager getLifeCycleManager() {
		return getMarket() != null ? getMarket().mLifeCycleManager : null;
	}
	/**
	 * A null config means the default MoldConfig rather than no config.
	 */
	public void loadConfig(MoldConfig config) {
		if (config == null) {
			moldConfig = new MoldConfig();
		} else {
			moldConfig = config;
		}
	}

	/**
	 * Only the surface of the last resumed activity is notified. Nothing happens until onAppCreate
	 * has registered the lifecycle manager and some activity has resumed.
	 */
	public void notifyPoplayerDisplay(String uuid) {
		Activity act = getCurrentActivity();
		if (act != null && uuid != null) {
			InteractSurface surface = getSurfaceDepotByAct(act);
			if (surface != null){
				surface.notifyPoplayerDisplay(uuid);
			}
		}
	}

	public void notifyPoplayerDismiss(String uuid) {
		Activity act = getCurrentActivity();
		if (act != null && uuid != null) {
			InteractSurface surface = getSurfaceDepotByAct(act);
			if (surface != null){
				surface.notifyPoplayerDismiss(uuid);
			}
		}
	}
	/**
	 * A default config is rebuilt first if onAppTerminate nulled it, and then the mapping for key
	 * is added or replaced.
	 */
	public void loadConfigItem(KeyMarket key,
			Class<InteractMold> mold) {
		if (moldConfig == null) {
			moldConfig = new MoldConfig();
		}
		moldConfig.setConfigItem(key, mold);
	}
	public LifeCycleManager mLifeCycleManager;
	
	/**
	 * Reads the instance field directly, so this never creates the market.
	 */
	public static Activity getCurrentActivity() {
		Activity act = null;
		if (instance != null && instance.mLifeCycleManager != null) {
			act = getMarket().mLifeCycleManager.getCurrentActivity();
		}
		return act;
	}

	/**
	 * 创建一个交互层
	 * 
	 * @param interactkey
	 *            创建的层显示条件
	 */
    public void craeteInteract(Activity act, InteractKey interactkey) {
    	craeteInteract(act,interactkey,null);
    }

	/**
	 * When no mold is passed, the key's enumType needs a mapping in moldConfig, because the mold
	 * is used below without a null check.
	 */
	public void craeteInteract(Activity act, InteractKey interactkey,
			InteractMold interactMold) {
		if (act == null || interactkey == null) {
			return;
		}
        if(interactkey.surfaceSign==null){
            // The sign is written back onto the key so that destroyInteract, called later with the
            // same key, finds this same surface.
            interactkey.surfaceSign = new SurfaceSign(new String[]{act.getClass().getName()});
        }
		if (interactMold == null) {
			interactMold = moldConfig
					.getMoldByKey(interactkey);
		}
		interactMold.setInteractKey(interactkey);
		interactMold.setActivity(act);
		interactMold.initMold();
		interactMold.initDepotListener();
		InteractSurface surface = null;
		surface = surfaceDepots.get(interactkey.surfaceSign);
		if (surface == null) {
			surface = new InteractSurface(interactkey.surfaceSign);
			surfaceDepots.put(interactkey.surfaceSign, surface);
		}
        if(interactkey.observable!=null){
            interactkey.notifyLayerObjInit();
        }
		// CURRENT interactions are queued on the surface, and the next pending one runs at once
		// only when the key's opportunities include NEW_OBJ. LIFE interactions are only
		// registered, presumably to fire on later lifecycle opportunities.
		switch (interactkey.runningWays) {
		case CURRENT:
			surface.addCurrentInteract(interactkey, interactMold);
			if(interactkey.checkOpportunity(Opportunity.NEW_OBJ)){
 				surface.doNextNeedInteract();
 			}
			break;
		case LIFE:
			surface.addLifeInteract(interactkey, interactMold);
			break;
		}
		return;
	}

	public void showInteract(Activity act, InteractKey interactkey) {

	}

	public void closeInteract(Activity act, InteractKey interactkey) {
	}

	/**
	 * With a null key, the whole pending queue of the surface for the activity's class is torn
	 * down. With a key, only that interaction is torn down; a key without a sign is given the
	 * activity-class sign first, as in craeteInteract.
	 */
	public void destroyInteract(Activity act, InteractKey interactkey) {
		if (surfaceDepots == null || act == null) {
			return;
		}
        SurfaceSign sign = null;
        if(interactkey==null){
            // This is a fresh sign object, so the lookup below relies on SurfaceSign equality and
            // not on identity.
            sign = new SurfaceSign(new String[]{act.getClass().getName()});
        }else{
            if(interactkey.surfaceSign==null){
                interactkey.surfaceSign = new SurfaceSign(new String[]{act.getClass().getName()});
            }
            sign = interactkey.surfaceSign;
        }
		InteractSurface surface = surfaceDepots
				.get(sign);
		if (surface == null) {
			return;
		}
		if (interactkey == null)
			surface.destroySurfaceNeedQueue();
		else {
			surface.destroyInteract(interactkey);
		}
	}

	/**
	 * Events for activities that have no surface yet are dropped.
	 */
	public void onActLifeChange(Activity act, Opportunity opportunity) {
		if (opportunity != null && act != null) {
			InteractSurface surface = getSurfaceDepotByAct(act);
			if(surface!=null){
				surface.onActLifeHappen(opportunity);
			}
		}
	}

	/**
	 * Notifies the activity's surface that it has come to the front in place of another activity.
	 */
	public void onCurrentShowIntercept(Activity act) {
		if (act == null) {
			return;
		}
		InteractSurface surface = getSurfaceDepotByAct(act);
		if (surface == null) {
			return;
		}
		surface.onCurrentShowIntercept();

	}

	/**
	 * For example, the first call for an activity of class com.x.MainActivity creates a sign
	 * holding {"com.x.MainActivity"} and caches it, and later calls for any instance of that class
	 * return the same object.
	 */
	public SurfaceSign getSingleSignByAct(Activity act) {
		SurfaceSign signObj = null;
		if (act != null) {
			String keyName = act.getClass().getName();
			if(activityNameSigns != null){
				signObj = activityNameSigns.get(keyName);
			}
			if(signObj==null){
				signObj = new SurfaceSign(new String[] { keyName });
				if(activityNameSigns != null){
					activityNameSigns.put(keyName, signObj);
				}
			}
		}
		return signObj;
	}

	/**
	 * Returns null for a null activity, after onAppTerminate, or when no interaction was ever
	 * created under this activity's sign.
	 */
	public InteractSurface getSurfaceDepotByAct(Activity act) {
		InteractSurface surfaceDepot = null;
		if (act != null) {
			SurfaceSign signObj = getSingleSignByAct(act);
			if (signObj != null && surfaceDepots != null) {
				surfaceDepot = surfaceDepots.get(signObj);
			}
		}
		return surfaceDepot;
	}
}

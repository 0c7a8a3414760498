/*
 * Keeps a keyed set of stage overlays and picks one of them as the current stage, then forwards
 * lifecycle calls, inhibition notices and local stage-event broadcasts to that stage alone. A
 * stage becomes current either through setCurrentStage or through checkStageStrategy, which asks
 * each registered stage whether it accepts a given data object. onCreate registers the broadcast
 * receiver and onDestroy undoes it, destroys the current stage, drops pending handler work and
 * discards the map. Once onDestroy has run, the stage methods do nothing or return null, because
 * the map and handler are gone.
 */
package com.taobao.ju.android.tabbar.showstage;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ShowStageManager {

    private Handler mainHandler;
    private IStageOverlay currentStage;
    /**
     * Maps a stage key to its overlay. Set to null in onDestroy, which is why every accessor
     * checks it for null first.
     */
    private Map<String/* key */, IStageOverlay/* stage */> stages = new HashMap<>();// 场景

    public ShowStageManager() {
        // Resets a shared static flag each time a manager is constructed, so a new manager does
        // not carry over the value left by an earlier one.
        IInteractSDKProvider.InteractConfig.SHOW_STAGE_DELAYING = false;
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Passes only intents with the stage-event action on to the current stage. Any exception from
     * the stage is caught and printed, so it cannot escape onReceive.
     */
    private BroadcastReceiver stageEventReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            try {
                String action = intent.getAction();
                Logger.d("ShowStage", " BroadcastReceiver onReceive action:" + action);
                if ("com.taobao.ju.android.stage.event".equals(action)) {
                    onBcReceiver(intent);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Registers through LocalBroadcastManager, so only broadcasts sent inside this process arrive.
     * Returns this so the caller can chain calls. A null activity skips the registration.
     */
    public ShowStageManager onCreate(Activity activity) {
        if (activity != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.taobao.ju.android.stage.event");
            LocalBroadcastManager.getInstance(activity).registerReceiver(stageEventReceiver, filter);
        }
        return this;
    }

    public void onDestroy(Activity activity) {
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(stageEventReceiver);
        }

        // The current stage gets its own onDestroy with the same activity before it is dropped.
        if (currentStage != null) {
            currentStage.onDestroy(activity);
            currentStage = null;
        }

        if (mainHandler != null) {
            // A null token removes every pending callback and message, so nothing posted through
            // getStageHandler runs after teardown.
            mainHandler.removeCallbacksAndMessages(null);
            mainHandler = null;
        }

        if (stages != null) {
            stages.clear();
            stages = null;
        }
    }

    ///////////////////////////////////////////////////////////////////////////

    public void setCurrentStage(IStageOverlay showStage) {
        currentStage = showStage;
    }

    public IStageOverlay getCurrentStage() {
        return currentStage;
    }

    /**
     * A null key is ignored. An existing key is replaced. A null overlay is stored, but
     * checkStageStrategy skips it.
     */
    public void addStage(String stageKey, IStageOverlay stageOverlay) {
        if (stages == null) {
            return;
        }
        if (stageKey == null) {
            return;
        }
        stages.put(stageKey, stageOverlay);
    }

    public void removeStage(String stageKey) {
        if (stages == null) {
            return;
        }
        if (stageKey == null) {
            return;
        }
        stages.remove(stageKey);
    }

    public IStageOverlay getStageByKey(String stageKey) {
        if (stages == null) {
            return null;
        }
        if (stageKey == null) {
            return null;
        }
        return stages.get(stageKey);
    }

    /**
     * Makes the first stage whose strategy accepts the data the current one.
     *
     * @return the matching stage, or null when none matches
     */
    public IStageOverlay checkStageStrategy(Object data) {
        IStageOverlay stage = null;
        if (data == null) {
            return stage;
        }
        try {
            if (stages != null && stages.size() > 0) {
                // HashMap iteration order is unspecified, so when several stages accept the same
                // data, which one wins does not depend on the order they were added.
                Set<Map.Entry<String, IStageOverlay>> entrys = stages.entrySet();
                for (Map.Entry<String, IStageOverlay> entry : entrys) {
                    if (entry != null) {
                        String stageKey = entry.getKey();
                        stage = entry.getValue();
                        if (stageKey != null && stage != null) {
                            if (stage.checkStrategy(data)) {
                                // The stage is given its map key before it becomes current.
                                stage.setKey(stageKey);
                                currentStage = stage;
                                return currentStage;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /*****************************
     * action
     ********************************/

    public void notifyInhibition() {
        if (currentStage != null) {
            currentStage.notifyInhibition();
        }
    }

    public void notifyUnInhibition() {
        if (currentStage != null) {
            currentStage.notifyUnInhibition();
        }
    }

    public void notifyCloseAllFloate() {
        if (currentStage != null) {
            currentStage.notifyCloseAllFloate();
        }
    }

    public void onBcReceiver(Intent intent) {
        if (currentStage != null) {
           currentStage.onBcReceiver(intent);
        }
    }

    /**
     * Returns false when there is no current stage, so callers can treat that as "nothing to
     * show".
     */
    public boolean preShowStage(Activity activity) {
        boolean result = false;
        if (currentStage != null) {
            result = currentStage.preShowStage(activity);
        }
        return result;
    }

    public void realShowStage(Activity activity) {
        if (currentStage != null) {
            currentStage.realShowStage(activity);
        }
    }

    public void onStop() {
        if (currentStage != null) {
            currentStage.onStop();
        }
    }

    public String getCurrentStageId() {
        String stageId = null;
        if (currentStage != null) {
            stageId = currentStage.getStageId();
        }
        return stageId;
    }

    /**
     * Returns null after onDestroy, because the handler is released there.
     */
    public Handler getStageHandler() {
        return mainHandler;
    }


}

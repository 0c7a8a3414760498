/*
 * Pulls fresh experiment configuration from the server on a background scheduler, throttled, and
 * stores it when it differs from what the store already holds. updateAntData drops calls that come
 * within five seconds of the last accepted one, then schedules an AntUpdateRunnable after a random
 * delay. The runnable checks versions and signs, fetches through MtopAntConfigFetcher, saves the
 * data and converts it into the store, then sends a local broadcast. Errors in both places are
 * reported through AntTrackCommitUtils instead of being thrown.
 */
package com.tmall.wireless.ant.internal.fetcher.pull;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.tmall.wireless.ant.internal.fetcher.AbsAntUpdate;
import com.tmall.wireless.ant.internal.scheduler.Scheduler;
import com.tmall.wireless.ant.internal.store.AbsAntStore;
import com.tmall.wireless.ant.lifecycle.AntBuilder;
import com.tmall.wireless.ant.lifecycle.AntLifecycleManager;
import com.tmall.wireless.ant.notifier.AntNotifier;
import com.tmall.wireless.ant.spi.AntConfigFetcher;
import com.tmall.wireless.ant.utils.AntLogUtils;
import com.tmall.wireless.ant.utils.AntTrackCommitUtils;

import mtopsdk.mtop.intf.Mtop;

import org.json.JSONObject;

public class PullAntUpdate extends AbsAntUpdate {

    /**
     * Time of the last accepted request in milliseconds. It starts at 0, so the first call always
     * gets past the throttle.
     */
    private long lastRequestTimestamp;

    AntConfigFetcher mAntConfigFetcher;

    public PullAntUpdate(Context context, AbsAntStore antStore, AntNotifier antNotifier, AntBuilder builder) {
        super(context, antStore, antNotifier);
        Mtop mtop = null;
        if (builder != null) {
            mtop = builder.mtop;
        }
        // If the builder or builder.mtop is missing, the Mtop stays null and the fetcher falls
        // back to Mtop.instance.
        this.mAntConfigFetcher = new MtopAntConfigFetcher(context, mtop);
    }

    @Override
    public void updateAntData(String sourceName) {
        try {
            long currentTimeStamp = System.currentTimeMillis();
            if (currentTimeStamp - lastRequestTimestamp < 5000) {
                return;
            }
            // The timestamp is stored before scheduling. A call dropped within those 5000 ms is
            // simply lost and is not retried later.
            lastRequestTimestamp = currentTimeStamp;
            // The delay is spread evenly below requestDelay seconds. With requestDelay 3 the
            // product is 3000, so the delay falls between 0 and 2999 ms. A requestDelay of 0 runs
            // the update without delay.
            long delay = (long) (Math.random() * (mAntStore.requestDelay * 1000));
            AntLogUtils.info("updateAntData sourceName: " + sourceName + "  delay: " + delay);
            Scheduler.instance().executeDelay(new AntUpdateRunnable(sourceName), delay);
        } catch (Exception e) {
            AntTrackCommitUtils.commitAntProtectPoint(e);
        }
    }


    /**
     * 是否需要检查 version 值
     */
    public boolean needCheckConfigVersion(String sourceName) {
        return SOURCE_ORANGE.equals(sourceName);
    }

    /**
     * 是否强制更新
     */
    public boolean isForceUpdate(String sourceName) {
        return SOURCE_HYBRID.equals(sourceName);
    }

    class AntUpdateRunnable implements Runnable {

        private String sourceName;

        AntUpdateRunnable(String sourceName) {
            this.sourceName = sourceName;
        }

        @Override
        public void run() {
            AntLogUtils.info("AntUpdateRunnable run:");
            try {
                int serverVersion = mAntStore.abtestServerVersion;
                int currentVersion = AntLifecycleManager.getInstance().getCurrentVersion();
                // 低版本的数据不需要更新
                if (needCheckConfigVersion(sourceName) && serverVersion > 0 && currentVersion >= serverVersion) {
                    return;
                }
                // The local version is sent as ver, and antVer is always sent as 0.
                String data = mAntConfigFetcher.fetchAntConfig(currentVersion, 0, sourceName);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = new JSONObject(data);
                    String sign = jsonObject.optString("sign");
                    // When there is no sign, a reply whose ver equals the local version is
                    // ignored, unless the source is hybrid, which forces the save.
                    if (TextUtils.isEmpty(sign)) {
                        AntLogUtils.info("PullAntUpdate ------ sign is null");
                        if (currentVersion == jsonObject.optInt("ver") && !isForceUpdate(sourceName)) {
                            AntLogUtils.info("PullAntUpdate ------ same version: " + currentVersion);
                            return;
                        }
                    } else if (TextUtils.equals(sign,
                            mAntStore.getCurrentAntConfigSign())) {
                        AntLogUtils.info("PullAntUpdate ------ config already exist");
                        return;
                    }
                    // The map conversion runs only after a successful save, and the broadcast goes
                    // out only when both succeed. Receivers are therefore never told about an
                    // update that failed partway.
                    if (mAntStore.saveAntConfig(data)
                            && mAntStore.convertFlatStructureToMap(jsonObject, false)) {
                        notifyBroadcast("ant_update_action");
                    }
                }
            } catch (Throwable thr) {
                AntTrackCommitUtils.commitAntProtectPoint(thr);
            }
        }
    }

    /**
     * The intent is sent through LocalBroadcastManager, so only receivers registered inside this
     * app process get the action.
     */
    public void notifyBroadcast(String action) {
        Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
    }

}

/*
 * Receives Datalab stage callbacks for the zcache business type and turns download stages into
 * ZCache work. The first download list starts app initialization, and each later list triggers an
 * update. The triggered flag is the only state: it lives on the single shared instance, persists
 * across calls and decides which path a download takes.
 */
package com.taobao.zcache;

import com.alibaba.emas.datalab.DatalabListener;
import com.alibaba.emas.datalab.stage.DatalabBaseStage;
import com.alibaba.emas.datalab.stage.DatalabDownload;
import com.alibaba.emas.datalab.stage.DatalabEffect;
import com.alibaba.emas.datalab.stage.DatalabNotify;
import com.alibaba.emas.datalab.stage.Stage;
import com.taobao.zcache.log.ZCacheLog;

import java.util.HashSet;
import java.util.Set;

public class DatalabZCacheListener implements DatalabListener {

    private static DatalabZCacheListener instance;
    private boolean triggered = false;

    public static DatalabZCacheListener getInstance() {
        if (instance == null) {
            synchronized (DatalabZCacheListener.class) {
                if (instance == null) {
                    instance = new DatalabZCacheListener();
                }
            }
        }
        return instance;
    }

    /**
     * Returns true in every case, including null arguments. For NOTIFY and EFFECT stages it only
     * casts the payload and does nothing more.
     */
    @Override
    public Boolean execute(Stage statge, DatalabBaseStage obj) {
        if (statge == null || obj == null) {
            return true;
        }
        if (statge.equals(Stage.NOTIFY)) {
            DatalabNotify notify =(DatalabNotify) (Object) obj;
        } else if (statge.equals(Stage.DOWNLOAD)) {
            DatalabDownload download = (DatalabDownload) (Object) obj;
            Set<String> messages=null;
            // A null downloadList becomes an empty set so that logging and initApps still run, for
            // example logging size 0 with an empty list.
            if (download.downloadList==null) {
                messages = new HashSet<>();
            } else {
                messages = download.downloadList;
            }
            // Every entry gets a trailing comma, so a set of a and b logs as a,b, in the set's
            // iteration order.
            StringBuilder msg = new StringBuilder();
            for (String message:messages) {
                msg.append(message).append(",");
            }
            // The flag is set before initApps runs, so only the first download initializes apps.
            // Every later call goes to update with the value 12.
            if (!triggered) {
                triggered = true;
                ZCacheLog.info("智能预测首次触发下载, 下载size=["+ messages.size()+"], 下载列表=["+msg.toString()+"]");
                ZCacheCore.getInstance().initApps(messages);
            } else {
                ZCacheLog.info("智能预测非首次触发下载, 下载size=["+ messages.size()+"], 下载列表=["+msg.toString()+"]");
                ZCacheCore.getInstance().update((download.downloadList==null)?new HashSet<String>():download.downloadList,12);
            }
        } else if (statge.equals(Stage.EFFECT)) {
            DatalabEffect effect = (DatalabEffect) (Object) obj;
        }
        return true;
    }

    public boolean isTriggerred() {
        return triggered;
    }

}

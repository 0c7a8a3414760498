/*
 * Collects the A/B items active in the session under keys chosen by the caller, turns them into a
 * Properties set of tag keys for UT statistics, and commits exposure events for single items.
 * addAbItem and formatAbStatistic share one map and one reused builder. Items build up until
 * formatAbStatistic drains them, so each one is reported once per collection. The static exposure
 * path does not touch that state.
 */
package com.tmall.abtest.ut;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.statistic.TBS;
import com.tmall.abtest.AbGlobal;
import com.tmall.abtest.model.AbExposeBean;
import com.tmall.abtest.model.AbItemBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AbUtManager {
    private static volatile AbUtManager ourInstance = null;
    /**
     * Adding an item under a key that already exists replaces the earlier item.
     */
    private final Map<String, AbItemBean> mActiveAb = new HashMap<>();
    StringBuilder utInfo = new StringBuilder(64);

    private AbUtManager() {
    }

    public static AbUtManager getInstance() {
        if (ourInstance == null) {
            synchronized (AbUtManager.class) {
                if (ourInstance == null) {
                    ourInstance = new AbUtManager();
                }
            }
        }
        return ourInstance;
    }

    public void addAbItem(String key, AbItemBean item) {
        mActiveAb.put(key, item);
    }

    /**
     * Key order here is testId, groupId, groupValue, releaseCode, which differs from
     * AbCommitConfig. For example, t1, g2, v, r gives tmab_t1_g2_v_r with value 1. Items that
     * produce the same key collapse into one entry.
     */
    public Properties formatAbStatistic() {
        Properties sta = new Properties();
        if (mActiveAb.size() != 0) {
            for (AbItemBean item : mActiveAb.values()) {
                if (item != null) {
                    this.utInfo.setLength(0);
                    this.utInfo.append("tmab");
                    this.utInfo.append("_").append(item.testId != null ? item.testId : "");
                    this.utInfo.append("_").append(item.groupId != null ? item.groupId : "");
                    this.utInfo.append("_").append(item.groupValue != null ? item.groupValue : "");
                    this.utInfo.append("_").append(item.releaseCode != null ? item.releaseCode : "");
                    sta.put(this.utInfo.toString(), "1");
                }
            }
        }
        // The map is always cleared, so a second call with no addAbItem in between returns an
        // empty Properties.
        mActiveAb.clear();
        return sta;
    }

    public static void commitExposureUt(AbItemBean abBean, Map<String, Object> argsMap) {
        if (abBean != null && abBean.exposeMap != null) {
            AbExposeBean bean = abBean.exposeMap;
            // Nothing is sent unless eventId is positive and both page and arg1 are non-empty.
            if (bean.eventId > 0 && !TextUtils.isEmpty(bean.page) && !TextUtils.isEmpty(bean.arg1)) {
                String args0 = "";
                if (!(argsMap == null || argsMap.size() <= 0)) {
                    StringBuilder sb = new StringBuilder(32);
                    for (String key : argsMap.keySet()) {
                        sb.append(key).append("=").append(argsMap.get(key)).append(",");
                    }
                    // Drops the trailing comma, so entries a=1 and b=2 give a=1,b=2, in the map's
                    // iteration order.
                    sb.setLength(sb.length() - 1);
                    args0 = sb.toString();
                }
                TBS.Ext.commitEvent(bean.page, bean.eventId, bean.arg1, null, null, new String[]{args0});
                if (abBean.testExpose) {
                    StringBuilder sb2 = new StringBuilder(128);
                    sb2.append("--- A/B Expose Verify ---").append("\n");
                    sb2.append("biz: ").append(bean.name).append("\n");
                    sb2.append("eventId: ").append(bean.eventId).append("\n");
                    sb2.append("page: ").append(bean.page).append("\n");
                    sb2.append("arg1: ").append(bean.arg1).append("\n");
                    sb2.append("args: ").append(args0);
                    // The toast is shown only when testExpose is set. Duration 1 is
                    // Toast.LENGTH_LONG, and the context comes from AbGlobal.
                    Toast.makeText(AbGlobal.getContext(), sb2.toString(), 1).show();
                }
            }
        }
    }
}

/*
 * Collects the A/B items touched since the last report in a singleton keyed by testId, then turns
 * them into Properties entries whose keys join testId, groupId, groupValue and releaseCode. Each
 * formatAbStatistic call empties the collection, so an item appears in only one report until it is
 * added again. Separately, commitExposureUt sends an item's configured exposure event with the
 * caller's arguments and, when the item's testExpose flag is on, shows a toast describing what was
 * sent.
 */
package com.tmall.abtest.statistic;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.statistic.TBS;
import com.tmall.abtest.AbGlobal;
import com.tmall.abtest.model.AbExposeBean;
import com.tmall.abtest.model.AbItemBean;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AbStatistics {

    /**
     * Volatile, so the double-checked lock below publishes a fully constructed instance to other
     * threads.
     */
    private static volatile AbStatistics instance;

    /**
     * Adding an item whose testId is already present replaces the earlier item.
     */
    private final Map<String, AbItemBean> items = new HashMap<>();

    private AbStatistics() {
    }

    public static AbStatistics getInstance() {
        if (instance == null) {
            synchronized (AbStatistics.class) {
                if (instance == null) {
                    instance = new AbStatistics();
                }
            }
        }
        return instance;
    }

    public void addAbItem(String testId, AbItemBean abItem) {
        items.put(testId, abItem);
    }

    /**
     * Shared across calls and reset at the start of each item.
     */
    StringBuilder builder = new StringBuilder(64);
    /**
     * Key由所有维度拼接而成
     */
    public Properties formatAbStatistic() {
        Properties ret = new Properties();
        if (items.size() == 0) {
            items.clear();
            return ret;
        }
        for (AbItemBean abItem : items.values()) {
            if (abItem == null) {
                continue;
            }
            builder.setLength(0);
            builder.append("tmab");
            builder.append("_").append(abItem.testId != null ? abItem.testId : "");
            builder.append("_").append(abItem.groupId != null ? abItem.groupId : "");
            builder.append("_").append(abItem.groupValue != null ? abItem.groupValue : "");
            // The field order differs from AbConfigStatistic's tags: releaseCode comes last and
            // there is no "=1". For example, t9, g1, 1 and r1 give the key "tmab_t9_g1_1_r1" with
            // the value "1".
            builder.append("_").append(abItem.releaseCode != null ? abItem.releaseCode : "");

            ret.put(builder.toString(), "1");
        }
        items.clear();
        return ret;
    }

    public static void commitExposureUt(AbItemBean item, Map<String, Object> args) {
        if (item == null || item.exposeMap == null) {
            return;
        }
        AbExposeBean exposeMap = item.exposeMap;
        // Only a positive eventId with a non-empty page and arg1 is sent; the default eventId of
        // -1 fails this check.
        if (exposeMap.eventId <= 0
                || TextUtils.isEmpty(exposeMap.page)
                || TextUtils.isEmpty(exposeMap.arg1)) {
            return;
        }

        String argsStr = "";
        if (args != null && args.size() > 0) {
            StringBuilder builder = new StringBuilder(32);
            for (String key : args.keySet()) {
                // The pairs follow the map's iteration order, e.g. {a=1, b=x} becomes "a=1,b=x".
                builder.append(key).append("=").append(args.get(key)).append(",");
            }
            // A size above zero guarantees at least one trailing comma to drop.
            builder.setLength(builder.length() - 1);
            argsStr = builder.toString();
        }

        // All arguments travel as a single string element, which is empty when no arguments were
        // given.
        TBS.Ext.commitEvent(
                exposeMap.page,
                exposeMap.eventId,
                exposeMap.arg1,
                null,
                null,
                new String[]{argsStr}
        );

        if (item.testExpose) {
            StringBuilder builder = new StringBuilder(128);
            builder.append("--- A/B Expose Verify ---").append("\n")
                    .append("biz: ").append(exposeMap.name).append("\n")
                    .append("eventId: ").append(exposeMap.eventId).append("\n")
                    .append("page: ").append(exposeMap.page).append("\n")
                    .append("arg1: ").append(exposeMap.arg1).append("\n")
                    .append("args: ").append(argsStr);
            Toast.makeText(AbGlobal.getContext(), builder.toString(), Toast.LENGTH_LONG).show();
        }
    }
}

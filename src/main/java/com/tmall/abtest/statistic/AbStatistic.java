/*
 * Holds A/B items in a process-wide singleton and turns them into statistic properties, and
 * separately commits exposure events through TBS. addAbItem stores items keyed by test id,
 * replacing an earlier item with the same id; formatAbStatistic drains the map into one property
 * per item and clears it, so each item is reported once. commitExposureUt is static and does not
 * use the map.
 */
package com.tmall.abtest.statistic;

import android.text.TextUtils;
import android.widget.Toast;

import com.taobao.statistic.TBS;
import com.tmall.abtest.AbGlobal;
import com.tmall.abtest.model.AbExposeBean;
import com.tmall.abtest.model.AbItemBean;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class AbStatistic {
    private volatile static AbStatistic instance = null;
    private final Map<String, AbItemBean> items = new HashMap<String, AbItemBean>();
    /**
     * Reused by formatAbStatistic; like the item map it has no locking, so calls on the singleton
     * need one thread at a time.
     */
    StringBuilder keyBuilder = new StringBuilder(64);

    private AbStatistic() {
    }

    /**
     * Double-checked locking; the volatile field makes the fully built instance visible to other
     * threads.
     */
    public static AbStatistic getInstance() {
        if (instance == null) {
            synchronized (AbStatistic.class) {
                if (instance == null) {
                    instance = new AbStatistic();
                }
            }
        }
        return instance;
    }

    public void addAbItem(String testId, AbItemBean item) {
        items.put(testId, item);
    }

    public Properties formatAbStatistic() {
        Properties properties = new Properties();

        if (items.size() != 0) {
            Collection<AbItemBean> beans = items.values();
            for (AbItemBean itemBean : beans) {
                if(itemBean != null) {

                    keyBuilder.setLength(0);
                    keyBuilder.append("tmab");
                    // Key is tmab_testId_groupId_groupValue_releaseCode with null parts left
                    // empty, e.g. testId 12, groupId 3, groupValue A and null releaseCode give
                    // tmab_12_3_A_; the value is always "1".
                    keyBuilder.append("_").append(itemBean.testId != null ? itemBean.testId : "");
                    keyBuilder.append("_").append(itemBean.groupId != null ? itemBean.groupId : "");
                    keyBuilder.append("_").append(itemBean.groupValue != null ? itemBean.groupValue : "");
                    keyBuilder.append("_").append(itemBean.releaseCode != null ? itemBean.releaseCode : "");

                    properties.put(keyBuilder.toString(), "1");
                }
            }
        }

        // Clearing runs even when the map was empty, so the next call reports only items added
        // after this one.
        items.clear();

        return properties;
    }

    /**
     * 曝光统计
     * <pre>如果没有配置实验则不统计</pre>
     * @param map 附加到曝光事件的参数
     */
    public static void commitExposureUt(final AbItemBean abItem, Map<String, Object> map) {
        // Sends only when the item has an exposure mapping with a positive eventId and non-empty
        // page and arg1; otherwise nothing is committed or shown.
        if (abItem != null && abItem.exposeMap != null
                && abItem.exposeMap.eventId > 0 && !TextUtils.isEmpty(abItem.exposeMap.page)
                && !TextUtils.isEmpty(abItem.exposeMap.arg1)) {
            String args = "";
            if (map != null && map.size() > 0) {
                StringBuilder stringBuilder = new StringBuilder(32);
                for (String key : map.keySet()) {
                    stringBuilder.append(key).append("=").append(map.get(key)).append(",");
                }
                // Drops the trailing comma, so {a=1, b=2} yields a=1,b=2 in the map's iteration
                // order; size > 0 guarantees there is one to remove.
                stringBuilder.setLength(stringBuilder.length() - 1);
                args = stringBuilder.toString();
            }
            // args goes out as a single-element array, holding an empty string when no map entries
            // were given.
            TBS.Ext.commitEvent(abItem.exposeMap.page, abItem.exposeMap.eventId,
                    abItem.exposeMap.arg1, null, null, new String[]{args});
            if (abItem.testExpose) {
                StringBuilder builder = new StringBuilder(128);
                builder.append("--- A/B Expose Verify ---").append("\n")
                        .append("biz: ").append(abItem.exposeMap.name).append("\n")
                        .append("eventId: ").append(abItem.exposeMap.eventId).append("\n")
                        .append("page: ").append(abItem.exposeMap.page).append("\n")
                        .append("arg1: ").append(abItem.exposeMap.arg1).append("\n")
                        .append("args: ").append(args)
                ;
                // Long toast echoing exactly what was committed, so a tester can check the
                // exposure fields on the device.
                Toast.makeText(AbGlobal.getContext(), builder.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }
}

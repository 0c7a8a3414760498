/*
 * Reports a whole AbConfigDo as one TBS event: each config item becomes a key string, and the key
 * array is the event's argument list.
 */
package com.tmall.abtest.statistic;

import com.taobao.statistic.TBS;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;

public class ConfigCommitter {
    /**
     * Key order is releaseCode, testId, groupId, groupValue, unlike AbStatistic; e.g. releaseCode
     * r1, testId 12, groupId 3, groupValue B gives tmab_r1_12_3_B=1.
     */
    private static String[] buildConfigKeys(AbConfigDo configDo) {
        if (configDo != null && configDo.configs != null && configDo.configs.length > 0) {
            String[] keys = new String[configDo.configs.length];
            StringBuilder keyBuilder = new StringBuilder(32);
            for (int i = 0; i < configDo.configs.length; i++) {
                AbItemBean itemBean = configDo.configs[i];
                if (itemBean != null) {
                    keyBuilder.setLength(0);
                    keyBuilder.append("tmab").append("_").append(itemBean.releaseCode != null
                            ? itemBean.releaseCode : "");
                    keyBuilder.append("_").append(itemBean.testId != null ? itemBean.testId : "");
                    keyBuilder.append("_").append(itemBean.groupId != null ? itemBean.groupId : "");
                    keyBuilder.append("_").append(itemBean.groupValue != null
                            ? itemBean.groupValue : "");
                    keyBuilder.append("=1");
                    keys[i] = keyBuilder.toString();
                }
            }
            // A null item leaves a null slot at its index, so the array length always equals
            // configs.length.
            return keys;
        }
        // A null config or an empty configs array yields null, which commitConfigData treats as
        // nothing to send.
        return null;
    }

    public static void commitConfigData(AbConfigDo configDo) {
        String[] keys = buildConfigKeys(configDo);
        if (keys != null && keys.length > 0) {
            TBS.Ext.commitEvent("Page_TMABTest", 65200, null, null, null, keys);
        }
    }
}

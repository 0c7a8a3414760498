/*
 * Turns each item of a pulled A/B config into a tag string and commits all of them together as one
 * UT event on page Page_TMABTest with event id 65200.
 */
package com.tmall.abtest.ut;

import com.taobao.statistic.TBS;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;

public class AbCommitConfig {
    private static String[] formatConfig(AbConfigDo bean) {
        String[] exargs = null;
        if (!(bean == null || bean.configs == null || bean.configs.length <= 0)) {
            StringBuilder sb = new StringBuilder(32);
            // The array matches configs one to one. A null item leaves its slot null rather than
            // shifting later entries.
            exargs = new String[bean.configs.length];
            for (int i = 0; i < bean.configs.length; i++) {
                AbItemBean item = bean.configs[i];
                if (item != null) {
                    sb.setLength(0);
                    sb.append("tmab");
                    // Fields are joined in the order releaseCode, testId, groupId, groupValue, and
                    // null fields are written as empty. For example, r1, t2, g3, v4 gives
                    // tmab_r1_t2_g3_v4=1.
                    sb.append("_").append(item.releaseCode != null ? item.releaseCode : "");
                    sb.append("_").append(item.testId != null ? item.testId : "");
                    sb.append("_").append(item.groupId != null ? item.groupId : "");
                    sb.append("_").append(item.groupValue != null ? item.groupValue : "");
                    sb.append("=1");
                    exargs[i] = sb.toString();
                }
            }
        }
        return exargs;
    }

    public static void commitConfigData(AbConfigDo bean) {
        String[] sta = formatConfig(bean);
        if (sta != null && sta.length > 0) {
            TBS.Ext.commitEvent("Page_TMABTest", 65200, null, null, null, sta);
        }
    }
}

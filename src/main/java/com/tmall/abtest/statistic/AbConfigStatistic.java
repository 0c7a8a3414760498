/*
 * Reports a whole config as one TBS event. Each item becomes a tag of the form
 * tmab_releaseCode_testId_groupId_groupValue=1, with null fields written as empty, and all tags
 * are sent together under a fixed page name and event id. Nothing is sent when the config or its
 * item array is null or empty.
 */
package com.tmall.abtest.statistic;

import com.taobao.statistic.TBS;
import com.tmall.abtest.model.AbConfigDo;
import com.tmall.abtest.model.AbItemBean;

public class AbConfigStatistic {

    private static String[] buildCommitTags(AbConfigDo configs) {
        if (configs == null || configs.configs == null || configs.configs.length <= 0) {
            return null;
        }
        String[] tags = new String[configs.configs.length];
        StringBuilder builder = new StringBuilder(32);
        for (int i = 0; i < configs.configs.length; i++) {
            AbItemBean config = configs.configs[i];
            // A null item leaves its slot null, so the tags array always matches the item count.
            if (config == null) {
                continue;
            }
            builder.setLength(0);
            builder.append("tmab");
            builder.append("_").append(config.releaseCode != null ? config.releaseCode : "");
            builder.append("_").append(config.testId != null ? config.testId : "");
            builder.append("_").append(config.groupId != null ? config.groupId : "");
            builder.append("_").append(config.groupValue != null ? config.groupValue : "");
            // For example, releaseCode "r1", testId "t9", groupId null and groupValue "2" give
            // "tmab_r1_t9__2=1".
            builder.append("=1");
            tags[i] = builder.toString();
        }
        return tags;
    }

    public static void commitConfigData(AbConfigDo config) {
        String[] tags = buildCommitTags(config);
        if (tags != null && tags.length > 0) {
            TBS.Ext.commitEvent("Page_TMABTest", 65200, null, null, null, tags);
        }
    }

}

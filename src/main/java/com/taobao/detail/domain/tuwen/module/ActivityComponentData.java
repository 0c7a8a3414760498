/*
 * Holds the list of activity entries that make up one activity component, on top of the shared
 * component base.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

import java.util.List;

public class ActivityComponentData extends BaseComponentData {
    public List<ActivityData> dataList;

    public ActivityComponentData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

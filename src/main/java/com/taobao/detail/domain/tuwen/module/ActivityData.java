/*
 * Carries one activity entry's id, picture URL and jump URL as public string fields, on top of the
 * shared component base.
 */
package com.taobao.detail.domain.tuwen.module;

import com.taobao.verify.Verifier;

public class ActivityData extends BaseComponentData {
    // 活动Id
    public String activityId;
    // 活动图url
    public String actPicUrl;
    // 跳转url
    public String jumpUrl;

    public ActivityData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

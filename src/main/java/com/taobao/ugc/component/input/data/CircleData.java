/*
 * Carries a circle's id, name and picture. It counts as available only when both id and name are
 * non-empty; the picture is not checked.
 */
package com.taobao.ugc.component.input.data;

import android.text.TextUtils;

import com.taobao.ugc.component.input.Availability;

/**
 * <pre>
 * 圈子数据的实体类
 * </pre>
 */
public class CircleData implements Availability, Data {

    public String id;
    public String name;
    public String pic;

    @Override
    public boolean isAvailable() {
        return !TextUtils.isEmpty(id) && !TextUtils.isEmpty(name);
    }
}

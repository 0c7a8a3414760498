/*
 * Adds to BaseControl a boolean flag that starts false, a time string and the long field
 * seckllTime.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.wireless.detail.model.vo.BaseControl;

import java.io.Serializable;

public class ControlVO extends BaseControl implements Serializable {
    public boolean isSkill = false;
    public String time;
    public long seckllTime;
}

/*
 * Extends BaseControl with an isSkill flag defaulting to false, a time string and a long
 * seckllTime.
 */
package com.taobao.tao.detail.uimodel;

import com.taobao.wireless.detail.model.vo.BaseControl;

import java.io.Serializable;

public class ControlVO extends BaseControl implements Serializable {

	public boolean isSkill = false;
	public String time;
	
	// 秒杀开抢时间  到 秒杀期间
	public long seckllTime;
}

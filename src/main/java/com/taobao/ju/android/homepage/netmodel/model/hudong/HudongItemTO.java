/*
 * One session of the hudong model; times and flags stay as the server's strings, with no parsing
 * or validation here.
 */
package com.taobao.ju.android.homepage.netmodel.model.hudong;

import java.io.Serializable;

public class HudongItemTO implements Serializable {
	public String id;
	public String name;
	public String activated;
	public String startTime; // 场次开始时间
	public String endTime; // 场次结束时间
	public String displayStartTime; // 页面展示的开始时间
	public String displayEndTime; // 页面展示的结束时间
	public String startTimeSpan; // 场次开始时间距离倒计时0点时间的秒数
	
}

/*
 * Serializable record of one scheduled entry: id, name, and raw and display start and end times,
 * all kept as unparsed strings.
 */
package com.taobao.ju.android.common.model.hudong;

import java.io.Serializable;

public class HudongItemTO implements Serializable{

    public String id;
    public String name;
    public String startTimeSpan;
    public String startTime;
    public String endTime;
    public String displayStartTime;
    public String displayEndTime;
    public String activated; //活动是否正在进行 true / false
}

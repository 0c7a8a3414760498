/*
 * Holds one session of a hudong activity: id, name, start and end times, display times and an
 * activated flag, all as strings.
 */
package com.taobao.ju.android.homepage.model.hudong;

import java.io.Serializable;

public class HudongItemTO implements Serializable {

    public String id;
    public String name;
    public String startTime;
    public String endTime;
    public String startTimeSpan;
    public String displayStartTime;
    public String displayEndTime;
    public String activated;
}

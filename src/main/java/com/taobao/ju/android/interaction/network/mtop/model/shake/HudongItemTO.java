/*
 * One session entry of a shake action. Its start, end and display times, start span, activation
 * flag, id and name are all kept as strings.
 */
package com.taobao.ju.android.interaction.network.mtop.model.shake;

import java.io.Serializable;

public class HudongItemTO implements Serializable {
    public String startTime;
    public String endTime;
    public String displayStartTime;
    public String displayEndTime;
    public String startTimeSpan;
    public String activated;
    public String id;
    public String name;
}

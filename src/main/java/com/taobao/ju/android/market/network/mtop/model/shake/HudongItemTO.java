/*
 * Serializable record of one session entry: id, name, start and end times with display variants,
 * and an activation flag, all kept as strings.
 */
package com.taobao.ju.android.market.network.mtop.model.shake;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class HudongItemTO implements Serializable {
    public String id;
    public String name;
    public String startTime;
    public String startTimeSpan;
    public String endTime;
    public String displayStartTime;
    public String displayEndTime;
    /**
     * Held as a string, so readers compare text rather than a boolean.
     */
    public String activated;

    public HudongItemTO() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}

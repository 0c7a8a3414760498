/*
 * Holds one timer configuration as filled in by JSON.parseObject: the page compared against
 * activity class names, and its time spans.
 */
package com.alibaba.poplayer.timer1111;

import com.taobao.verify.Verifier;

import java.util.Date;
import java.util.List;

public final class TimerConfig {

    public String page;
    public List<TimeSpan> timeSpan;

    public TimerConfig() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * startTime and endTime bound the window; event and param become the broadcast intent's
     * extras.
     */
    public static final class TimeSpan {
        public Date startTime;

        public String event;
        public String param;

        public Date endTime;

        public TimeSpan() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public String toString() {
            return "{event:" + event + ",param=" + param + "," + startTime + "~" + endTime + "}";
        }


    }
}

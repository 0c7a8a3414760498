/*
 * Pairs an ItemMO with a time value and keeps formatTime as its HH:mm text, rebuilt by setTime
 * through DateFormatter; isLast is a plain flag left to callers.
 */
package com.taobao.jusdk.model.ontime;

import com.taobao.jusdk.model.ItemMO;
import com.taobao.jusdk.util.DateFormatter;

import java.io.Serializable;
import java.util.Date;

/**
 * 整点
 * 
 */
public class OnTimeItemMO implements Serializable {

    private static final long serialVersionUID = 1797867750569127746L;

    public long time;
    public String formatTime = "";
    private ItemMO item;
    public boolean isLast;

    /**********************************************************************/
    /* public                                                             */
    /**********************************************************************/

    public long getTime() {
        return time;
    }

    public String getFormatTime() {
        return formatTime;
    }

    /**
     * Set time through this method, not the public field, or formatTime will not follow it.
     */
    public void setTime(long time) {
        this.time = time;
        // A time of 0 or less keeps formatTime at its previous value, which is "" on a new object.
        if (time <= 0) {
            return;
        }

        // new Date(time) treats time as milliseconds since the epoch.
        formatTime = DateFormatter.format("HH:mm", new Date(time));
    }

    public ItemMO getItem() {
        return item;
    }

    public void setItem(ItemMO item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "OneClockItemMO [time=" + time + ", formatTime=" + formatTime + ", item=" + item + ", isLast=" + isLast + "]";
    }

}

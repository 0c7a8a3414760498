package com.taobao.ju.android.live.gift.viewmodel;

import java.io.Serializable;

/**
 * A gift of the list (mtop.tblive.fee.queryitems): type 0 is free (limited by a cooldown), type 1
 * costs price points.
 */
public class GiftViewModel implements Serializable {
    public String taskId;
    public String name;
    public String displayName;
    public String picUrl;
    public String animationImg;
    public String action;
    public int giftType;
    public long price;
    public transient CustomGiftInfoModel customGiftInfoModel;

    public int getGiftType() {
        return giftType;
    }

    public boolean isFree() {
        return giftType == 0;
    }

    public long getPrice() {
        return price;
    }
}

/*
 * Body of that reply: the activity entries, whether favoriting is switched on, and a lottery
 * activity.
 */
package com.taobao.ju.android.common.model.ju.detail.skip;

import java.io.Serializable;
import java.util.List;

/**
 * 【聚集算】跳转活动列表接口
 */

public class SkipResult implements Serializable {
    public List<ActivityMo> activityList;
    //是否开启收藏
    public boolean collect;
    public LotteryMO lotteryActivity;
}

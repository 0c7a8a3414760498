/*
 * Builds the ControlVO that drives an item's buy state, then overrides it for "seckill" items.
 * getControl first runs the inherited calControl on a fresh ControlVO and only then applies
 * applySeckill. Because of that order, the seckill values for isSkill, time, buySupport and
 * buyText replace whatever calControl set.
 */
package com.taobao.tao.detail.model;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.wireless.detail.model.helper.DetailModelHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SkuControlHelper extends DetailModelHelper {
    public static ControlVO getControl(TBDetailResultVO mTBDetailResultVO, String skuId) {
        ControlVO control = new ControlVO();
        calControl(control, mTBDetailResultVO, skuId);
        applySeckill(mTBDetailResultVO, control);
        return control;
    }

    private static void applySeckill(TBDetailResultVO mTBDetailResultVO, ControlVO control) {
        if (hasFeatureType(mTBDetailResultVO, "seckill")) {
            HashMap seckillObj = (HashMap) getFeatureObj(mTBDetailResultVO, "seckill", HashMap.class);
            if (seckillObj != null && seckillObj.containsKey("time") && seckillObj.get("time") != null) {
                try {
                    control.isSkill = true;
                    // The "time" value is parsed as epoch milliseconds. isSkill has already been
                    // set to true before this parse, so it stays true even if parsing fails.
                    long localTime = Long.valueOf((String) seckillObj.get("time")).longValue();
                    long nowTime = System.currentTimeMillis();
                    // The start time is shown as month, day, hour and minute in the device's
                    // default time zone.
                    control.time = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(localTime));
                    control.seckllTime = localTime;
                    // buying opens within 240 seconds of the start time
                    if (240000L >= localTime - nowTime) {
                        // Example: a start 200000 ms ahead gives 200000 <= 240000, so buying is
                        // enabled. A start 300000 ms ahead falls in the else branch. A start time
                        // already passed gives a negative difference, which also lands here.
                        control.buySupport = true;
                        control.buyText = "刷新抢宝";
                    } else {
                        control.buySupport = false;
                        control.buyText = "即将开始";
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}

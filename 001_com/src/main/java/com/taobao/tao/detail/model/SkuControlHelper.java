/*
 * Builds the purchase-control view object for an item detail result and a SKU id. getControl fills
 * a new ControlVO through the inherited calControl, then applySeckill overrides its buy state when
 * the result carries a seckill feature with a start time.
 */
package com.taobao.tao.detail.model;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.uimodel.ControlVO;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class SkuControlHelper extends com.taobao.wireless.detail.model.helper.DetailModelHelper {

    public static ControlVO getControl(TBDetailResultVO resultVO, String skuId) {
        ControlVO controlVO = new ControlVO();
        calControl(controlVO, resultVO, skuId);
        applySeckill(resultVO, controlVO);
        return controlVO;
    }

    private static void applySeckill(TBDetailResultVO resultVO, ControlVO controlVO) {
        if (hasFeatureType(resultVO, "seckill")) {
            HashMap<String, String> featureObj = getFeatureObj(resultVO, "seckill", HashMap.class);
            boolean isSkill = false;
            if (featureObj != null && featureObj.containsKey("time") && featureObj.get("time") != null) {
                try {
                    isSkill = true;
                    controlVO.isSkill = isSkill;
                    Long beginTime = Long.valueOf(featureObj.get("time"));
                    // dis is the number of milliseconds until the start. It is negative once the
                    // start has passed, which still falls into the enabled branch below.
                    long dis = beginTime - System.currentTimeMillis();
                    controlVO.time = new SimpleDateFormat("MM月dd日 HH:mm").format(new Date(beginTime));
                    controlVO.seckllTime = beginTime;
                    // 4分钟之内显示刷新抢宝
                    if (60 * 4 * 1000 >= dis) {
                        controlVO.buySupport = true;
                        controlVO.buyText = "刷新抢宝";
                    } else {
                        controlVO.buySupport = false;
                        controlVO.buyText = "即将开始";
                    }
                } catch (Exception e) {
                }
            }
        }
    }
}

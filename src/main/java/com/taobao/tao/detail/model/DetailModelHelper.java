/*
 * Builds a ControlVO with the inherited calControl, then layers flash-sale (seckill) state on top
 * when the detail result carries that feature.
 */
package com.taobao.tao.detail.model;

import com.taobao.detail.clientDomain.TBDetailResultVO;
import com.taobao.tao.detail.uimodel.ControlVO;
import com.taobao.wireless.detail.model.helper.DetailVOHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class DetailModelHelper extends DetailVOHelper{
	
	public static ControlVO getControl(TBDetailResultVO obj ,String focusSku){
		ControlVO vo = new ControlVO();
		calControl(vo, obj,focusSku);
		processSeckill(obj, vo);
        return vo;
	}
	@SuppressWarnings("unchecked")
	private static void processSeckill(TBDetailResultVO obj, ControlVO vo) {
		if (hasFeatureType(obj, "seckill")) {
			HashMap<String, String> seckillMap = getFeatureObj(obj, "seckill",
			        HashMap.class);
			if (seckillMap != null && seckillMap.containsKey("time") && seckillMap.get("time") != null) {
				try {
					// isSkill is set before parsing, so an unparsable time still marks the item as
					// seckill, the exception is swallowed and the other fields stay unset.
					vo.isSkill =true;
					long seckillTime = Long.valueOf(seckillMap.get("time"));
					long current = System.currentTimeMillis();
					long interval = 240000l;
					SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm");
					vo.time = sdf.format(new Date(seckillTime));
					vo.seckllTime = seckillTime;
					// Buying opens once the start is within 240000 ms (four minutes) or already
					// past: a start 300000 ms away gives 300000 > 240000, so the waiting text is
					// shown.
					if (interval >= seckillTime - current) {
						vo.buySupport = true;
						vo.buyText = "刷新抢宝";
					}else{
						vo.buyText = "即将开始";
					}
				} catch (Exception e) {
				}

			}
		}
	}
}

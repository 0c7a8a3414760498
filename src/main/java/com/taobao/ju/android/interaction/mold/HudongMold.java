/*
 * Interaction mold whose data comes from a HudongNet request and whose analysis and show
 * strategies are chosen from that response. initMold installs only the network strategy.
 * startAnalysis then reads model.actionTrait: "1" selects PopLayer, "2" selects LuaView, and any
 * other or missing value falls back to the PopLayer pair. The selected analysis strategy receives
 * the data. A failed request goes to errorAnalysis, which removes this interaction through the
 * market.
 */
package com.taobao.ju.android.interaction.mold;

import com.taobao.ju.android.interaction.analysis.luaview.LuaViewAnalysis;
import com.taobao.ju.android.interaction.analysis.poplayer.PopLayerAnalysis;
import com.taobao.ju.android.interaction.exhibition.LuaViewShow;
import com.taobao.ju.android.interaction.exhibition.PopLayerShow;
import com.taobao.ju.android.interaction.network.HudongNet;

import org.json.JSONObject;

public class HudongMold extends BaseMold {

	@Override
	public void initMold() {
		// This mold is passed both as the owner and as the callback target for startAnalysis and
		// errorAnalysis.
		setNetSy(new HudongNet(this, getInteractKey(),this));
	}
	/**
	 * 默认策略配置
	 */
	private void defaultSyConfig() {
		setAnalysisSy(new PopLayerAnalysis(this, getInteractKey()));
		setShowSy(new PopLayerShow(this, getInteractKey()));
	}

	@Override
	public void startAnalysis(Object data) {
		try {
			if (data != null && data instanceof JSONObject) {
        		JSONObject dataObject = (JSONObject) data;
        		// Without a "model" entry nothing is selected and no analysis runs.
        		if (!dataObject.isNull("model")) {
        			dataObject = dataObject.getJSONObject("model");
        			boolean isDefault = false;
        			if (dataObject != null && !dataObject.isNull("actionTrait")) {
        				String actionTrait = dataObject.getString("actionTrait");
        				if ("1".equals(actionTrait)) {
        					setAnalysisSy(new PopLayerAnalysis(this,getInteractKey()));
        					setShowSy(new PopLayerShow(this, getInteractKey()));
        				} else if ("2".equals(actionTrait)) {
        					// 使用lua脚本方式
        					setAnalysisSy(new LuaViewAnalysis(this,getInteractKey()));
        					setShowSy(new LuaViewShow(this, getInteractKey()));
        				} else {
        					isDefault = true;
        				}
        			} else {
        				isDefault = true;
        			}
        			if (isDefault) {
        				defaultSyConfig();
        			}
        			// The whole response is passed on, not only the model object; for
        			// {"model":{"actionTrait":"2"}}, LuaViewAnalysis receives the outer object.
        			getAnalysisSy().controlAnalysis(data);
        		}
        	}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void errorAnalysis() {
		removeSelf();
	}


}

/*
 * Issues the two lottery calls, a check and the draw itself, as separate requests keyed by the
 * same ruleId. Each method builds a request from its own model package and sets clientType to 2
 * and clientVersion to the app version code. It then hands the request to startRequest under
 * CHECK_LOTTERY or DO_LOTTERY. Nothing here enforces calling checkLottery before doLottery.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.lottery.check.Request;
import com.taobao.ju.android.common.model.lottery.check.Response;

/**
 * 抽奖破蛋
 */
public class LotteryBusiness extends BaseBusiness {
	public static final int CHECK_LOTTERY = 801; // check抽奖信息
	public static final int DO_LOTTERY = 802; // 进行抽奖

	public LotteryBusiness(Context context, IBusinessListener listener) {
		super(context, listener);

	}
	
	public void checkLottery(String ruleId, INetListener netListener){
		Request re = new Request();
		re.ruleId = ruleId;
		re.clientType = 2;
		// Here clientType is an int and the version comes from APP_VERSION_CODE, not the string
		// APP_VERSION_NUMBER that the item requests use.
		re.clientVersion = EnvConfig.APP_VERSION_CODE;
		startRequest(CHECK_LOTTERY, re, netListener, Response.class);
	}
	
	public void doLottery(String ruleId, INetListener netListener){
		com.taobao.ju.android.common.model.lottery.doLottery.Request re = new com.taobao.ju.android.common.model.lottery.doLottery.Request();
		re.ruleId = ruleId;
		re.clientType = 2;
		re.clientVersion = EnvConfig.APP_VERSION_CODE;
		startRequest(DO_LOTTERY, re, netListener, com.taobao.ju.android.common.model.lottery.doLottery.Response.class);
	}
	

}

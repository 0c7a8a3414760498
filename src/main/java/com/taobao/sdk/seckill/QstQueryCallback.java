/*
 * Turns the question-query response into one status code for the manager's adapter. The parsed
 * bean is stored on the manager and checked for start time, then stock, then question. A parse
 * failure or a null bean gives JSON_UNPARSED. Only when the question is blank does it start a
 * stock query, whose codes reach the same adapter.
 */
package com.taobao.sdk.seckill;

import com.alibaba.fastjson.JSON;
import com.taobao.sdk.seckill.bean.SeckillQstBean;
import com.taobao.sdk.seckill.util.StringUtils;

class QstQueryCallback implements StringEasyCallback{
	
	final SeckillManager manager;
	
	QstQueryCallback(SeckillManager manager){
		this.manager = manager;
	}
  
	@Override
	public void onSuccess(String result) {
		try {
			manager.mSeckillQstBean = JSON.parseObject(result, SeckillQstBean.class);
		} catch (Exception e) {
			manager.mSeckillQstBean=null;
			e.printStackTrace();
		}
		if (manager.mSeckillQstBean != null) {
			// Server time must be strictly after a positive startTime: with startTime 1000, now
			// 1000 gives SECKILL_TIME_BEFORE and now 1001 goes on to the stock check.
			if (manager.startTime > 0 && manager.mSeckillQstBean.now > manager.startTime) {
				if (manager.mSeckillQstBean.stock > 0) {
					if (StringUtils.isBlank(manager.mSeckillQstBean.qst)) {
						manager.queryStock("", new ForwardingMessageHandler(this));
						// Sent right after queryStock is called, without waiting for that query's
						// result.
						manager.mApplicationInfoAdapter.handleMessage(SeckillManager.REFRESH_STOCK);
					} else {
						manager.mApplicationInfoAdapter.handleMessage(SeckillManager.ANSWER_QST);
					}
				} else {
					manager.mApplicationInfoAdapter.handleMessage(SeckillManager.SECKILL_TIME_END);
				}
			} else {
				manager.mApplicationInfoAdapter.handleMessage(SeckillManager.SECKILL_TIME_BEFORE);
			}
		} else {
			manager.mApplicationInfoAdapter.handleMessage(SeckillManager.JSON_UNPARSED);
		}
	}

	@Override
	public void onFailed(String code, String message) {
		manager.mApplicationInfoAdapter.handleMessage(SeckillManager.UNKNOW_ERROR);
	}
	
}

/*
 * Holds the per-business TradeLogicData in one shared instance keyed by int bizId; adding under an
 * existing id replaces the entry, and lookups return null when none exists.
 */
package com.alipay.android.app.logic;

import android.util.SparseArray;

import com.taobao.verify.Verifier;

public class TradeLogicManager {

	private static TradeLogicManager instance = null;
	private SparseArray<TradeLogicData> logicDataMap = null;
	private TradeLogicManager() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		logicDataMap = new SparseArray<TradeLogicData>();
	}

	/**
	 * Created on the first call; later calls return that same instance.
	 */
	public static TradeLogicManager getInstance() {
		if (instance == null) {
			instance = new TradeLogicManager();
		}
		return instance;
	}


	public void addLogicData(int bizId,TradeLogicData logicData) {
		logicDataMap.put(bizId, logicData);
	}

	public void removeLogicData(int bizId) {
		logicDataMap.remove(bizId);
	}

	/**
	 * 根据业务编号获取逻辑层处理数据
	 */
	public TradeLogicData getLogicData(int bizId) {
		return logicDataMap.get(bizId);
	}

	/**
	 * 根据业务编号判断是否已存在业务对象
	 */
	public boolean hasLogicData(int userCase) {
		return getLogicData(userCase) != null;
	}
}

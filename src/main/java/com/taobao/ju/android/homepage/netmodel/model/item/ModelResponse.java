package com.taobao.ju.android.homepage.netmodel.model.item;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.track.server.JTrackParams;

import java.io.Serializable;
import java.util.List;

/**
 * One page of mixed-type items from a listing call, with paging counts, tracking params and
 * extension info. model is a MixTypeList, so typed entities are built whenever elements are added
 * to it.
 */
public class ModelResponse implements Serializable {
	public int totalItem; // 总商品数
	public int totalPage; // 总页数
	public int pageSize; // 每页商品数
	public int currentPage;
	public MixTypeList<JSONObject> model; // 商品列表
	public JTrackParams trackParams;
	public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.ExtendInfo extendInfo;
	public com.taobao.ju.android.common.model.optionItem.get.ModelResponse.Extend extend;

	/**
	 * Returns null rather than an empty list when model is absent, so callers must check for null.
	 */
	public List<MixType> getMixTypeList() {
		return model == null ? null : model.getMixTypeList();
	}
}

/*
 * Workflow action that queries the package repository for a list of page groups and returns the
 * repository's answer. It also records how long the query took.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;
import com.taobao.weex.utils.WXLogUtils;

import java.util.ArrayList;

class PackageQueryAction implements WorkFlow.Action {
	final AssembleManager manager;
	final CacheTimings stats;

	PackageQueryAction(AssembleManager manager, CacheTimings stats) {
		this.manager = manager;
		this.stats = stats;
	}

	@Override
	public Object call(Object data) {
		// The workflow input is cast without a check, so anything other than an ArrayList fails
		// here with ClassCastException.
		return queryPackages((ArrayList<Package.PageGroup>) data);
	}

	/**
	 * 查询模块
	 *
	 * @param groups 需要查询的模块列表（groups）
	 *
	 * @return 查询结果
	 */
	public ArrayList<Package.PageGroup> queryPackages(ArrayList<Package.PageGroup> groups) {
		long start = System.currentTimeMillis();
		PackageRepository repository = PackageRepository.getInstance();
		ArrayList<Package.PageGroup> queryresult =
			repository.queryPackages(groups);

		long diff = System.currentTimeMillis() - start;
		// The duration is in milliseconds and goes to the stats object given to the constructor.
		stats.packageQueryTime = diff;
		WeexCacheMsgPanel.d("查询模块存储结束");
		WXLogUtils.d("Page_Cache","request packages end time:" + diff);
		return queryresult;
	}

}

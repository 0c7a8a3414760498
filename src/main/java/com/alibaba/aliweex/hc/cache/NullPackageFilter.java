/*
 * Workflow filter over page-group lists that counts only a null list as null, so an empty list is
 * not null.
 */
package com.alibaba.aliweex.hc.cache;

import com.alibaba.aliweex.plugin.WorkFlow;

import java.util.ArrayList;

class NullPackageFilter extends WorkFlow.Filter<ArrayList<Package.PageGroup>> {
	final AssembleManager manager;

	NullPackageFilter(AssembleManager manager) {
		this.manager = manager;
	}

	@Override
	protected boolean isNull(ArrayList<Package.PageGroup> obj) {
		return (obj == null);
	}
}

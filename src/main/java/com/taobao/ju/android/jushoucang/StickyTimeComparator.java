package com.taobao.ju.android.jushoucang;

import com.taobao.ju.android.common.model.JuItemSummary;

import java.util.Comparator;

/**
 * Orders items by ostime: descending for KAITUAN, ascending otherwise. ostime is a string, so it
 * is compared by characters; for example, "9" sorts after "10".
 */
class StickyTimeComparator implements Comparator {

	final JuShouCangStickyListFragment fragment;
	
	StickyTimeComparator(final JuShouCangStickyListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return compareSummaries((JuItemSummary)lhs,(JuItemSummary)rhs);
	}
	
	public int compareSummaries(JuItemSummary lh, JuItemSummary rh){
		// Both sides are checked, so each branch needs baseinfo and ostime on both items. Pairs
		// that fail both checks return -1 whatever their order.
		if(fragment.mShouCangType == ShouCangType.KAITUAN.intValue && rh.baseinfo!=null&&rh.baseinfo.ostime!=null
				&& lh.baseinfo!=null&&lh.baseinfo.ostime!=null){
			return (rh.baseinfo.ostime).compareTo(lh.baseinfo.ostime);
		}else if(lh.baseinfo!=null&&lh.baseinfo.ostime!=null&&rh.baseinfo!=null&&rh.baseinfo.ostime!=null){
			return (lh.baseinfo.ostime).compareTo(rh.baseinfo.ostime);
		}
		return -1;
	}
}

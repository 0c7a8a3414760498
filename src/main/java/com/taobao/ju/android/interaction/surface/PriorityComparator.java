/*
 * Orders BaseMold items by their InteractKey priority, highest first, so SurfaceDepot's priority
 * queue polls the highest-priority mold next.
 */
package com.taobao.ju.android.interaction.surface;

import com.taobao.ju.android.interaction.mold.BaseMold;

import java.util.Comparator;

/**
 * SurfaceDepot优先级比较器
 *
 *
 */
public class PriorityComparator implements Comparator<BaseMold> {
	
	public PriorityComparator() {
	}
	
	@Override
	public int compare(BaseMold basemold1, BaseMold basemold2) {
		// A null mold or key counts as priority 0. For example, priorities 3 and 7 give 1, which
		// places the 7 ahead.
		int[] n = new int[]{0,0};
		if(basemold1 != null && basemold1.getInteractKey() != null) {
			n[0] = basemold1.getInteractKey().priority;
		}
		if(basemold2 != null && basemold2.getInteractKey() != null) {
			n[1] = basemold2.getInteractKey().priority;
		}
		
		if(n[1] > n[0]) {
			return 1;
		} else if(n[1] < n[0]) {
			return -1;
		} else {
			return 0;
		}
	}

}

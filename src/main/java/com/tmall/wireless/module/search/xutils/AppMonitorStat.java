/*
 * Registers search-page measures and forwards metric, alarm and count calls to the appmonitor
 * package, and adds a local timer table so several named points of one page module can be timed
 * and sent together. pushStat stamps a start time in a page, module and point map, popStat stamps
 * the end, and commitStat turns every point under that page and module into one measure value,
 * pools the entries and empties the module's map. The calls need the order push, pop, commit for a
 * point to report its real duration. The other methods pass their arguments straight through and
 * keep no local state.
 */
package com.tmall.wireless.module.search.xutils;

import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.Measure;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Stack;

public class AppMonitorStat {
	/**
	 * Names of one-time setups already done; initSearch adds its own name so repeat calls skip
	 * registering the measure sets again.
	 */
	private static final Set<String> initializedKeys = new HashSet<String>();
	
	public static void initSearch() {
		if (!initializedKeys.contains("initSearch")) {
			initializedKeys.add("initSearch");

			com.alibaba.mtl.appmonitor.a.register("Page_Search", "StartPage", 
					MeasureSet.create().addMeasure("LoadTime"));
			// The ItemList set is registered with an empty DimensionSet, and each measure carries
			// its own double default, either -1.0 or 0.0.
			com.alibaba.mtl.appmonitor.a.register("Page_Search", "ItemList", 
					MeasureSet.create()
					.addMeasure(new Measure("Load", Double.valueOf(-1.0)))
					.addMeasure(new Measure("RequestTime", Double.valueOf(-1.0)))
					.addMeasure(new Measure("sNetQueueWait", Double.valueOf(0.0)))
					.addMeasure(new Measure("sNetworkRtt", Double.valueOf(-1.0)))
					.addMeasure(new Measure("sParseJSON", Double.valueOf(0.0)))
					.addMeasure(new Measure("sParseItem", Double.valueOf(-1.0)))
					.addMeasure(new Measure("sUpdateView", Double.valueOf(0.0))), DimensionSet.create());
		}
	}
	
	/**
	 * One start and end pair, recycled through a static stack so repeated timing rounds reuse
	 * objects. The defaults -1 and -2 mean an entry that was never pushed or popped reports -2 -
	 * (-1) = -1 as its elapsed time.
	 */
	private static class TimingEntry {
		/**
		 * The entry pool 
		 */
		private static Stack<TimingEntry> pool = new Stack<TimingEntry>();
		
		public long startTime =  -1;
		public long endTime = -2;
		
		public long elapsedTime() {
			return endTime - startTime;
		}
		
		/**
		 * Restores the defaults and puts this entry back in the pool, so the caller must drop its
		 * own reference afterwards; commitStat does this by clearing the point map right after the
		 * loop.
		 */
		protected void reset() {
			startTime = -1;
			endTime = -2;
			pool.push(this);
		}
		
		/**
		 * Takes a recycled entry if one exists, otherwise allocates; the pool has no size limit.
		 */
		public static TimingEntry obtain() {
			return pool.size() > 0 ? pool.pop() : new TimingEntry();
		}
	}

	/**
	 * Page to module to point to entry. Entries stay until commitStat runs for their page and
	 * module; page and module maps are never removed, only the point maps are emptied.
	 */
	private static Map<String, HashMap<String, HashMap<String, TimingEntry>>> stats = new HashMap<String, HashMap<String, HashMap<String, TimingEntry>>>();
	
	/**
	 * Builds any missing map level on the way down. Pushing a point that already exists only
	 * overwrites its start time, so an end time from an earlier popStat stays until the next pop.
	 */
	public static void pushStat(String page, String module, String point) {
		HashMap<String, HashMap<String, TimingEntry>> moduleMap = stats.get(page);
		if (moduleMap == null) {
			moduleMap = new HashMap<String, HashMap<String, TimingEntry>>();
			stats.put(page, moduleMap);
		}
		
		HashMap<String, TimingEntry> pointMap = moduleMap.get(module);
		if (pointMap == null) {
			pointMap = new HashMap<String, TimingEntry>();
			moduleMap.put(module, pointMap);
		}

		TimingEntry stat = pointMap.get(point);
		if (stat == null) {
			stat = TimingEntry.obtain();
			pointMap.put(point, stat);
		}
		
		stat.startTime = System.currentTimeMillis();
	}

	/**
	 * Does nothing when any level is missing, so a pop without a matching push creates no entry; a
	 * second pop moves the end time to the later moment.
	 */
	public static void popStat(String page, String module, String point) {
		HashMap<String, HashMap<String, TimingEntry>> moduleMap = stats.get(page);
		if (moduleMap != null) {
			HashMap<String, TimingEntry> pointMap = moduleMap.get(module);
			if (pointMap != null) {
				TimingEntry stat = pointMap.get(point);
				if (stat != null) {
					stat.endTime = System.currentTimeMillis();
				}
			}
		}
	}

	/**
	 * Example: push at 1000 ms and pop at 1250 ms gives the value 250 for that point; a point
	 * pushed but never popped gives -2 minus its start time. An unknown page or module commits
	 * nothing, while a module whose points were already committed sends an empty value set.
	 */
	public static void commitStat(String page, String module) {
		HashMap<String, HashMap<String, TimingEntry>> moduleMap = stats.get(page);
		if (moduleMap == null) {
			return;
		}
		
		HashMap<String, TimingEntry> pointMap = moduleMap.get(module);
		if (pointMap != null) {
			MeasureValueSet measureValues = MeasureValueSet.create();
			for (String point : pointMap.keySet()) {
				TimingEntry stat = pointMap.get(point);
				measureValues.setValue(point, stat.elapsedTime());
				
				// The entries go back to the pool while iterating, but the map itself is only
				// cleared after the loop, so the key set is not changed mid-iteration.
				stat.reset();
			}
			pointMap.clear();
			
			// Dimensions are passed as null; only the measure values gathered above are sent.
			com.alibaba.mtl.appmonitor.a.c.commit(page, module, null, measureValues);
		}
	}
	
	public static void beginStat(String page, String module, String measure) {
		com.alibaba.mtl.appmonitor.a.c.begin(page, module, measure);
	}
	
	public static void endStat(String page, String module, String measure) {
		com.alibaba.mtl.appmonitor.a.c.end(page, module, measure);
	}
	
	public static void commitStat0d1v(String page, String module, double value) {
		com.alibaba.mtl.appmonitor.a.c.commit(page, module, value);
	}
	
	public static void commitStatNd1V(String page, String module, DimensionValueSet dimensions, double value) {
		com.alibaba.mtl.appmonitor.a.c.commit(page, module, dimensions, value);
	}
	
	public static void commitStatNdNv(String page, String module, DimensionValueSet dimensions, MeasureValueSet measurements) {
		com.alibaba.mtl.appmonitor.a.c.commit(page, module, dimensions, measurements);
	}
	
	public static void commitAlarmSuccessful(String page, String module) {
		com.alibaba.mtl.appmonitor.a.a_2.commitSuccess(page, module);
	}
	
	public static void commitAlarmFailed(String page, String module) {
		// This overload passes empty strings for the error code and message.
		com.alibaba.mtl.appmonitor.a.a_2.commitFail(page, module, "", "");
	}
	
	public static void commitAlarmFailed(String page, String module, String errorCode, String errorMessage) {
		com.alibaba.mtl.appmonitor.a.a_2.commitFail(page, module, errorCode, errorMessage);
	}
	
	public static void commitAlarmFailed(String page, String module, String errorCode, String errorMessage, String arg) {
		com.alibaba.mtl.appmonitor.a.a_2.commitFail(page, module, errorCode, errorMessage, arg);
	}
	
	/**
	 * Count overloads differ only in whether an extra string argument is passed through.
	 */
	public static void commitCount(String page, String module, double arg1) {
		com.alibaba.mtl.appmonitor.a.b.commit(page, module, arg1);
	}
	
	public static void commitCount(String page, String module, String arg1, double arg2) {
		com.alibaba.mtl.appmonitor.a.b.commit(page, module, arg1, arg2);
	}
}

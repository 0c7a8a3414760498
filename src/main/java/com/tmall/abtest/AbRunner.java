/*
 * Entry point for running an A/B test: run(testId) looks up the test's item in AbConfigCenter,
 * falling back to a cached placeholder with groupValue "0", and returns a runner whose branch list
 * starts with a no-op default. Callers append branches in order with addBranch, may replace slot 0
 * with setDefault, then execute runs the branch whose index equals the numeric groupValue.
 * Configured items are recorded in the shared AbStatistics, whose properties a lifecycle listener
 * attaches to each paused activity's page through TBS. init and initLocal each perform their setup
 * at most once per process.
 */
package com.tmall.abtest;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.taobao.statistic.TBS;
import com.tmall.abtest.config.AbConfigCenter;
import com.tmall.abtest.digest.RnGenerator;
import com.tmall.abtest.model.AbItemBean;
import com.tmall.abtest.statistic.AbStatistics;
import com.tmall.wireless.lifecycle.LifecycleSdk;
import com.tmall.wireless.lifecycle.OnLifecycleListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

public class AbRunner {

	/**
	 * Placeholders for test ids without config, reused so repeated run calls for the same id share
	 * one item.
	 */
	private static final Map<String, AbItemBean> itemCache = new ConcurrentHashMap<>();
	private static volatile boolean localInited = false;
	private static volatile boolean inited = false;
	private static final OnLifecycleListener lifecycleListener = new OnLifecycleListener() {
		@Override
		public void onLifecycleChange(String action, Bundle bundle) {
			String className;
			// Resume is registered but does nothing; only pause pushes the A/B properties onto the
			// page named in the bundle, and only when both are non-empty.
			if ("lifecycle_action_activity_resume".equals(action)) {
			} else if ("lifecycle_action_activity_pause".equals(action)) {
				className = "";
				if (bundle != null) {
					className = bundle.getString("lifecycle_key_activity_name", "");
				}
				Properties props = getAbStatistic();
				if (props != null && props.size() > 0 && !TextUtils.isEmpty(className)) {
					TBS.Page.updatePageProperties(className, props);
				}
			}

		}

	};
	private static AbStatistics statistics = AbStatistics.getInstance();

	/**
	 * The synchronized method plus flag make repeat calls no-ops; this flag is separate from
	 * inited, so init still runs after initLocal.
	 */
	public static synchronized void initLocal(Context context) {
		if (!localInited) {
			localInited = true;
			AbGlobal.setContext(context.getApplicationContext());
			AbConfigCenter.getInstance().initLocal();
		}
	}


	public static synchronized void init(Context context) {
		if (!inited) {
			inited = true;
			AbGlobal.setContext(context.getApplicationContext());
			AbConfigCenter.getInstance().init();
		}
	}

	public enum EBranch {
		A, B, C, D, E, F, G, H, I, J, K, L, M, N, DEFAULT
	}

	static {
		// Registered when the class loads, so page properties are updated on pause as soon as
		// AbRunner is first touched.
		LifecycleSdk.registerLifecycleListener("lifecycle_action_activity_resume", lifecycleListener);
		LifecycleSdk.registerLifecycleListener("lifecycle_action_activity_pause", lifecycleListener);
	}

	private static final AbItemBean DEFAULT_ITEM = new AbItemBean();
	private static final AbBranch DEFAULT_BRANCH = new AbBranch() {
		@Override
		public void run(AbContext abContext) {

		}
	};

	static {
		// Used when run gets an empty test id; groupValue "0" makes execute choose slot 0, the
		// default branch.
		DEFAULT_ITEM.testId = "NONE_ID";
		DEFAULT_ITEM.groupValue = "0";
	}

	public static String generateRn(String bundleName,String testId) {
		return RnGenerator.generateRn(bundleName,testId);
	}

	private List<AbBranch> branches;
	private AbItemBean itemBean;
	private AbContext abContext;

	/**
	 * Slot 0 always holds a default branch, so branch id 0 and out-of-range ids always have
	 * something to run.
	 */
	private AbRunner(AbItemBean itemBean) {
		this.itemBean = itemBean;
		branches = new ArrayList<>();
		branches.add(DEFAULT_BRANCH);
	}

	public static AbRunner run(String testId) {
		if (TextUtils.isEmpty(testId)) {
			return new AbRunner(DEFAULT_ITEM);
		}
		AbItemBean itemBean = AbConfigCenter.getInstance().getAbConfig(testId);
		if (itemBean == null) {
			// A missing config yields a placeholder with groupValue "0", created once per test id
			// and kept in itemCache.
			if (itemCache.containsKey(testId)) {
				itemBean = itemCache.get(testId);
			} else {
				itemBean = new AbItemBean();
				itemBean.testId = testId;
				itemBean.groupValue = "0";
				itemCache.put(testId, itemBean);
			}
		} else {
			// Only items that came from configuration are recorded for statistics.
			statistics.addAbItem(testId, itemBean);
		}
		return new AbRunner(itemBean);
	}

	public String getBucketId() {
		return itemBean.bucketId;
	}

	@Deprecated
	public static Properties getAbStatistic() {
		return statistics.formatAbStatistic();
	}

	public static void commitBizExposed(String testId, Map<String, Object> map) {
		if (!TextUtils.isEmpty(testId)) {
			AbItemBean item = AbConfigCenter.getInstance().getAbConfig(testId);
			if (item != null) {
				AbStatistics.commitExposureUt(item, map);
			}
		}
	}

	public EBranch getBranch() {
		// Only groupValue "1" gives A and "2" gives B; every other value, such as "0", "3" or
		// null, gives DEFAULT.
		return "1".equals(itemBean.groupValue) ? EBranch.A : "2".equals(itemBean.groupValue) ? EBranch.B : EBranch.DEFAULT;
	}

	public AbRunner addBranch(AbBranch branch) {
		branches.add(branch);
		return this;
	}

	public AbRunner setDefault(AbBranch branch) {
		branches.set(0, branch);
		return this;
	}

	/**
	 * Parses groupValue; negative, unparsable or null values become 0, so "2" gives 2 while "-1"
	 * and "x" give 0.
	 */
	public int getBranchId() {
		int id = 0;
		try {
			id = Integer.parseInt(itemBean.groupValue);
			if (id < 0) {
				id = 0;
			}
		} catch (Exception ex) {

		}
		return id;
	}

	public AbContext getAbContext() {
		if (abContext == null) {
			abContext = new AbContext();
		}
		return abContext;
	}

	public void execute() {
		int index = getBranchId();
		AbContext abRiderContext = getAbContext();
		// With the default plus two added branches the size is 3: groupValue "2" runs the second
		// added branch, while "5" falls back to slot 0.
		if (index < branches.size()) {
			branches.get(index).run(abRiderContext);
		} else {
			branches.get(0).run(abRiderContext);
		}
	}


}

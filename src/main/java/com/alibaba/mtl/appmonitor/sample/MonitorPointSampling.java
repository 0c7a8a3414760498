/*
 * Decides whether an event for one monitor point is kept. Extra rules, built from the "extra"
 * array of a JSON config, are asked first. The point's own seed-based rate applies when none of
 * them gives a decision. Each updateSamplingConfig call adds its extra entries to the list already
 * held.
 */
package com.alibaba.mtl.appmonitor.sample;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MonitorPointSampling extends AbstractSampling<JSONObject> {
	
	private String monitorPoint;
	
	protected List<AccurateSampling> extraSamplings;

	public MonitorPointSampling(String monitorPoint, int sampling) {
		super(sampling);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.monitorPoint = monitorPoint;
	}

	/**
	 * Extra rules return null when they do not apply. A null dimValues, or a point with no extra
	 * entries, goes straight to the seed check.
	 */
	public boolean isSampled(int samplingSeed,Map<String,String> dimValues) {
		if (extraSamplings != null && dimValues != null) {
			// the first extra rule that gives a decision wins
			for (AccurateSampling extraSampling : extraSamplings) {
				Boolean result = extraSampling.isSampled(samplingSeed,dimValues);
				if (result != null) {
					return result;
				}
			}
		}
		return isSampledBySeed(samplingSeed);
	}

	public String getMonitorPoint() {
		return monitorPoint;
	}

	@Override
	public void updateSamplingConfig(JSONObject value) {
		updateSelfSampling(value);
		
		JSONArray array = value.getJSONArray("extra");
		if (array != null) {
			for (int i = 0 ; i < array.size() ; i ++) {
				JSONObject extraObject = array.getJSONObject(i);
				// Each extra rule is created with this point's samplingRate as it stands after
				// updateSelfSampling has handled the same config.
				AccurateSampling sampling = new AccurateSampling(samplingRate);
				// The list is created lazily, so it stays null while no config has had extra
				// entries.
				if (this.extraSamplings == null) {
					this.extraSamplings = new ArrayList<AccurateSampling>();
				}
				this.extraSamplings.add(sampling);
				sampling.updateSamplingConfig(extraObject);
				
			}
		}

	}
}

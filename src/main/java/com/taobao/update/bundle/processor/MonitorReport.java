/*
 * Lazily created singleton that registers a dexMerge/Monitor statistic in AppMonitor and commits
 * one record per trace call. The constructor registers the dimensions FileName and Md5 and the
 * measure FileSize. trace stores bundleName under FileName, pkgName under Md5, and currentTime,
 * parsed as a double, under FileSize.
 */
package com.taobao.update.bundle.processor;

import com.alibaba.mtl.appmonitor.AppMonitor;
import com.alibaba.mtl.appmonitor.model.DimensionSet;
import com.alibaba.mtl.appmonitor.model.DimensionValueSet;
import com.alibaba.mtl.appmonitor.model.MeasureSet;
import com.alibaba.mtl.appmonitor.model.MeasureValueSet;
import com.taobao.verify.Verifier;

public class MonitorReport {
	private static MonitorReport instance = null;
	private DimensionValueSet dimensionValues;
	private MeasureValueSet measureValues;

	public MonitorReport() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.dimensionValues = DimensionValueSet.create();
		this.measureValues = MeasureValueSet.create();

		DimensionSet dimensions = DimensionSet.create().addDimension("FileName").addDimension("Md5");

		MeasureSet measures = MeasureSet.create().addMeasure("FileSize");

		AppMonitor.register("dexMerge", "Monitor", measures, dimensions);

	}

	/**
	 * Synchronized so that concurrent first calls create, and register, only one instance.
	 */
	synchronized public static MonitorReport getInstance() {
		if (instance == null) {
			instance = new MonitorReport();
		}
		return instance;
	}

	public void trace(String bundleName, String pkgName, String currentTime) {
		try {
			// Both value sets are shared fields that are overwritten on each call rather than
			// created anew.
			DimensionValueSet dimensions = dimensionValues.setValue("FileName", bundleName).setValue("Md5", pkgName);
			// A currentTime that is not a number throws NumberFormatException, which the empty
			// catch discards, so nothing is committed.
			MeasureValueSet measures = measureValues.setValue("FileSize", Double.parseDouble(currentTime));
			AppMonitor.Stat.commit("dexMerge", "Monitor", dimensions, measures);
		} catch (Exception e) {

		}
	}
}

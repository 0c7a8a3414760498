/*
 * Defines the single collection step, in which an implementation writes its values into a
 * caller-supplied map keyed by T.
 */
package com.alibaba.motu.crashreporter.builder.collectorService.collector;

import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * 采集任务
 * 
 */
public interface ReportCollector<T> {

	Class _inject_field__ = Boolean.TRUE.booleanValue() ? String.class : Verifier.class;

	/**
	 * 执行 采集
	 */
	public void collect(Map<T, String> map);

}

/*
 * Keeps one process-wide registry of converters, looked up by name.
 */
package com.tmall.wireless.ui.widget;

import android.support.v4.util.ArrayMap;

import com.tmall.wireless.ui.widget.converter.IConverter;

import java.util.Map;

/**
 * 可以自由添加Converter
 */
public class TMConverterMap {
	
	public static TMConverterMap getInstance() {
		return Holder.instance;
	}
	
	/**
	 * The holder class is initialised on the first getInstance() call, which creates the single
	 * instance.
	 */
	private static class Holder {
		static final TMConverterMap instance = new TMConverterMap();
	}
	
	private Map<String, IConverter> map;
	
	private TMConverterMap() {
	}
	
	public TMConverterMap addConverter(IConverter converter) {
		if (map == null)
			map = new ArrayMap<String, IConverter>();
		// Keyed by the converter's own name, so a later converter with the same name replaces the
		// earlier one.
		map.put(converter.getCoverterName(), converter);
		return this;
	}
	
	public IConverter getConverter(String converterName) {
		// Returns null if no converter has been added yet.
		return map != null ? map.get(converterName) : null;
	}
}

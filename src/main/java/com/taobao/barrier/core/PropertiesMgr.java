package com.taobao.barrier.core;

import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Properties;

/**
 * handles all properties (static config) for Barrier
 *
 */
class PropertiesMgr {
	Properties properties;
	private ConfigDefaultValues defaults;
	
	/**
	 * constructor
	 * 
	 * @param properties the properties to read from
	 */
	public PropertiesMgr(Properties properties) {
		super();
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		this.properties = properties;
		this.defaults = new ConfigDefaultValues();
	}
	
	/**
	 * gets the boolean property by given key, using default value
	 * 
	 * @param key the property key
	 * @return the boolean value of the property
	 */
	public final boolean getBooleanProperty(String key) {
		// Keys with a registered default fall back to it when absent. Other keys read a missing
		// value as false, because Boolean.valueOf(null) is false.
		Boolean value = null;
		if (defaults.values.containsKey(key)) {
			value = Boolean.valueOf(properties.getProperty(key, defaults.values.get(key)));
		} else {
			value = Boolean.valueOf(properties.getProperty(key));
		}
		return value.booleanValue();
	}
	
	/**
	 * captures the default values of the config properties
	 *
	 */
	static class ConfigDefaultValues {
		HashMap<String, String> values;
		
		public ConfigDefaultValues() {
			if (Boolean.FALSE) {
				String.valueOf(Verifier.class);
			}
			values = new HashMap<String, String>();
			// both shown defaults are "false", so an absent key reads the same as an unlisted one
			values.put("hurdle.magic_mirror", "false");
			values.put("hurdle.verbose_log", "false");
		}
	}
	
}

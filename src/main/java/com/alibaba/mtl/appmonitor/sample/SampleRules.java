/*
 * Process-wide gate that decides whether a monitoring event is kept. It holds one sampler per
 * EventType, with ALARM using AlarmSampling, and all of them are checked against a single seed in
 * 0–9999. Call init first: it registers the config sources and draws the seed, which is 0 until
 * then. updateConfig parses a JSON object keyed by event type and passes each section to the
 * matching sampler.
 */
package com.alibaba.mtl.appmonitor.sample;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.mtl.appmonitor.event.EventType;
import com.alibaba.mtl.appmonitor.util.StringUtils;
import com.alibaba.mtl.log.utils.Logger;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SampleRules {

	private static final String TAG=null;
	
	private Map<EventType, EventTypeSampling> eventTypeSamplings; 
	
	private int samplingSeed;
	
	private String lastConfig;
	
	private static SampleRules instance = null;
	
	/**
	 * The second null check inside the lock stops two threads that both saw null from each
	 * building an instance.
	 */
	public static SampleRules getInstance() {
		if (instance == null) {
			synchronized(SampleRules.class) {
				if (instance == null) {
					instance = new SampleRules();
				}
			}
		}
		return instance;
	}
	
	private SampleRules() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
		// Every enum value gets an entry here, so lookups only miss for a null eventType, which
		// HashMap.get answers with null and isSampled turns into false.
		eventTypeSamplings = new HashMap<EventType, EventTypeSampling>();
		for (EventType eventType : EventType.values()) {
			if (eventType == EventType.ALARM) {
				eventTypeSamplings.put(eventType, new AlarmSampling(eventType, eventType.getDefaultSampling()));
			}else {
				eventTypeSamplings.put(eventType, new EventTypeSampling(eventType, eventType.getDefaultSampling()));	
			}
			
		}

	}
	
	public void init(Context context) {
		SampleConfigCenter.init(context);
		this.updateSamplingSeed();
	}
	
	/**
	 * Passes null dimension values, so only rules that need no dimensions can decide.
	 */
	public static boolean checkSampled(EventType eventType, String module, String monitorPoint) {
		return SampleRules.getInstance().isSampled(eventType, module, monitorPoint, null);
		
	}

	public static boolean checkSampled(EventType eventType, String module, String monitorPoint,Map<String,String> dimValues) {
		return SampleRules.getInstance().isSampled(eventType, module, monitorPoint,dimValues);
		
	}
	
	public static boolean checkAlarmSampled(String module, String monitorPoint, Boolean isSuccess, Map<String,String> dimValues) {
		return SampleRules.getInstance().isAlarmSampled(module, monitorPoint, isSuccess, dimValues);
	}
	
	public boolean isSampled(EventType eventType, String module, String monitorPoint,Map<String,String> dimValues) {
		EventTypeSampling eventTypeSampling = this.eventTypeSamplings.get(eventType);
		return eventTypeSampling != null ? eventTypeSampling.isSampled(samplingSeed, module, monitorPoint,dimValues) : false;
	}
	
	public boolean isAlarmSampled(String module, String monitorPoint, Boolean isSuccess, Map<String,String> dimValues) {
		EventTypeSampling eventTypeSampling = this.eventTypeSamplings.get(EventType.ALARM);
		// The constructor maps ALARM to an AlarmSampling, so the cast holds. isSuccess is
		// forwarded so the alarm sampler can treat success and failure differently.
		return eventTypeSampling != null && (eventTypeSampling instanceof AlarmSampling) ? ((AlarmSampling)eventTypeSampling).isSampled(samplingSeed, module, monitorPoint, isSuccess, dimValues) : false;
	}
	
	public void updateSamplingSeed() {
		// nextInt(10000) yields 0 to 9999. Each call replaces the seed used by every later check.
		this.samplingSeed = new Random(System.currentTimeMillis()).nextInt(10000);
	}
	
	public void updateConfig(String config) {
		Logger.d("SampleRules","config:",config);
		
		synchronized(this) {
		    // Blank input and a repeat of the last applied string return early.
		    if (StringUtils.isBlank(config) || (this.lastConfig != null && this.lastConfig.equals(config))) {
		       return;
		    }
		}
		
		// A parse error or a non-object input abandons the update. Sections applied before the
		// error stay applied. Because lastConfig is set only on success, the same string will be
		// tried again next time.
		try {
			JSONObject sampling = JSON.parseObject(config);
			for(EventType eventType : EventType.values()) {
				// Event types without a section keep their current settings.
				JSONObject eventTypeJson = sampling.getJSONObject(eventType.toString());
				EventTypeSampling eventTypeSampling = this.eventTypeSamplings.get(eventType);
				if (eventTypeJson != null && eventTypeSampling != null) {
					Logger.d(TAG, eventType,eventTypeJson);
					
					eventTypeSampling.updateSamplingConfig(eventTypeJson);
				}
			}
			lastConfig = config;
		}catch(Throwable e) {
		}
	}
	
	/**
	 * This changes only the type-level rate. A later updateConfig with a new string can overwrite
	 * it.
	 */
	public void setEventTypeSampling(EventType eventType, int sampling) {
		EventTypeSampling eventTypeSampling = this.eventTypeSamplings.get(eventType);
		if (eventTypeSampling != null) {
			eventTypeSampling.setSampling(sampling);
		}
	}
}

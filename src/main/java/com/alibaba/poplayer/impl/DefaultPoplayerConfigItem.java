/*
 * Holds one config entry in public fields that callers fill in, and exposes them through the
 * IConfigItem getters. The raw JSON text given to setJsonString is what toString returns. Start
 * and end times are strings read either in the shared date pattern or as plain epoch milliseconds.
 * The extra field is turned into a JSONObject on first request and cached.
 */
package com.alibaba.poplayer.impl;

import com.alibaba.poplayer.PopLayer;
import com.alibaba.poplayer.norm.IConfigItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class DefaultPoplayerConfigItem implements IConfigItem {
	public String uuid;
	public String url;
	public String uri;
	public String[] uris;
	public String debugInfo;
	public String startTime;
	public String endTime;
	public int priority;
	public boolean enqueue;
	public boolean forcePopRespectingPriority;
	public boolean appear;
	public boolean mustPackageApp;
	public String mustAppearIn;
	public String paramContains;
	public int times;
	public boolean showCloseBtn;
	/**
	 * Used as-is unless the field is overwritten.
	 */
	public double modalThreshold = 0.8;
	public boolean embed;
	public Object extra;

	private JSONObject mJSONExtra;
	private String json;

	/**
	 * Pattern is year-month-day hour:minute:second, shared by every instance through this static
	 * field.
	 */
	private static final SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
	public boolean enableHardwareAcceleration;

	@Override
	public void setJsonString(String json){
		this.json = json;
	}

	@Override
	public String toString() {
		return json;
	}

	@Override
	public String getUrl() {
		return url;
	}

	@Override
	public double getModalThreshold() {
		return this.modalThreshold;
	}

	public PopLayer.Event mEvent;

	@Override
	public String getUuid() {
		return uuid;
	}

	@Override
	public String getUri() {
		return uri;
	}
	@Override
	public String[] getUris() {
		return uris;
	}

	@Override
	public String getDebugInfo() {
		return debugInfo;
	}

	/**
	 * Returns the appear flag.
	 */
	@Override
	public boolean ignoreTime() {
		return appear;
	}

	@Override
	public long getStartTimeStamp() {
		long startTimeStamp = 0;

		try {
			// A string not in the date pattern raises ParseException and is then read as epoch
			// milliseconds, so "5000" gives 5000; a string that is neither form makes parseLong
			// throw NumberFormatException.
			startTimeStamp = sFormat.parse(startTime).getTime();
		} catch (ParseException e) {
			startTimeStamp = Long.parseLong(startTime);
		}

		return startTimeStamp;
	}

	@Override
	public long getEndTimeStamp() {
		long endTimeStamp = 0;

		try {
			// Same two-step parsing as the start time.
			endTimeStamp = sFormat.parse(endTime).getTime();
		} catch (ParseException e) {
			endTimeStamp = Long.parseLong(endTime);
		}

		return endTimeStamp;
	}

	@Override
	public boolean isEmbed() {
		return embed;
	}

	@Override
	public int getPriority() {
		return priority;
	}

	@Override
	public void setPriority(int priority) {
		this.priority = priority;
	}

	@Override
	public boolean enqueue() {
		return enqueue;
	}

	@Override
	public boolean forcePopRespectingPriority() {
		return forcePopRespectingPriority;
	}

	@Override
	public PopLayer.Event getEvent() {
		return mEvent;
	}

	@Override
	public void setEvent(PopLayer.Event event) {
		mEvent = event;
	}

	@Override
	public JSONObject getExtra() throws JSONException{
		// Null extra yields null without parsing; otherwise extra.toString() is parsed once and
		// cached, so later changes to extra are not seen.
		if(extra == null){
			return null;
		}

		if (mJSONExtra == null) {
			// If the text is not a JSON object, JSONException propagates and the cache stays null,
			// so the next call tries to parse again.
			mJSONExtra = new JSONObject(extra.toString());
		}

		return mJSONExtra;
	}
}

/*
 * Describes an entry with a title, image URL, action and string parameters, plus tracking
 * parameters.
 */
package com.taobao.ju.android.common.model;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class EntryData {

	public String title;
	public String imageURL;
	public String action;
	public Map<String, String> parameters;
	
	public JTrackParams trackParams;
	
	public EntryData(){
		
	}

	/**
	 * The parameters map and the tracking params are stored as the given references, not copied,
	 * so later changes to them show here.
	 */
	public EntryData(String title, String imageURL, String action,
			Map<String, String> parameters, JTrackParams params) {
		super();
		this.title = title;
		this.imageURL = imageURL;
		this.action = action;
		this.parameters = parameters;
		this.trackParams = params;
	}

	/**
	 * trackParams is left out of the printed text.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EntryData[");
		builder.append("title:").append(title);
		builder.append(",imageURL:").append(imageURL);
		builder.append(",action:").append(action);
		builder.append(",parameters:").append(parameters);
		builder.append("]");
		return builder.toString();
	}

}

/*
 * Holds the data for one popup menu entry: a display title and image address, an action with
 * string parameters, and tracking id, name and params. No field is checked or converted; getters
 * and setters read and write each value as given, and the full constructor fills all seven at
 * once.
 */
package com.taobao.ju.android.compat.ui.popup;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class PopupMenuItem {

	private String trackId; // 埋点的ID
	private String title;
	private String trackName;// 埋点名称
	private String imageURL;// 图片地址
	private String action;
	/**
	 * The map is kept by reference, not copied, so the caller, the setter and the getter all share
	 * one instance and edits on any side show up everywhere.
	 */
	private Map<String, String> parameters;
	private JTrackParams trackParams;// 埋点的Params

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTrackName() {
		return trackName;
	}

	public void setTrackName(String trackName) {
		this.trackName = trackName;
	}

	public String getImageURL() {
		return imageURL;
	}

	public void setImageURL(String imageURL) {
		this.imageURL = imageURL;
	}

	public String getAction() {
		return action;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public String getTrackId() {
		return trackId;
	}

	public void setTrackId(String trackId) {
		this.trackId = trackId;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}

	public void setParameters(Map<String, String> parameters) {
		this.parameters = parameters;
	}

	public JTrackParams getTrackParams() {
		return trackParams;
	}

	public void setTrackParams(JTrackParams trackParams) {
		this.trackParams = trackParams;
	}

	/**
	 * Leaves every field null until the setters fill them, so readers must allow for null values.
	 */
	public PopupMenuItem() {
	}

	/**
	 * Arguments come in this order: trackId, title, trackName, imageURL, action, parameters,
	 * trackParams. That differs from the order of the assignments below, so keep it in mind when
	 * adding a field.
	 */
	public PopupMenuItem(String trackId, String title, String trackName,
			String imageURL, String action, Map<String, String> parameters,
			JTrackParams trackParams) {
		super();
		this.trackId = trackId;
		this.title = title;
		this.imageURL = imageURL;
		this.action = action;
		this.parameters = parameters;
		this.trackName = trackName;
		this.trackParams = trackParams;
	}

}

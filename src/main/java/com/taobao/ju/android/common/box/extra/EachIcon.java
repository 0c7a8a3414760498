/*
 * Holds one icon's display and action data as a mutable bean, filled either by the five-argument
 * constructor or field by field through setters after the empty constructor.
 */
package com.taobao.ju.android.common.box.extra;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

/**
 * 图标数据：标题、图片、跳转动作、参数与埋点参数
 */
public class EachIcon {
	private String title;
	private String imageURL;
	private String action;
	/**
	 * The map is stored and returned by reference without copying, so a caller's later changes to
	 * it show through here.
	 */
	private Map<String, String> parameters;
	private JTrackParams trackParams;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	public EachIcon() {

	}

	/**
	 * Assigns each argument directly without checks, so any null passed in is returned by its
	 * getter.
	 */
	public EachIcon(String title, String imageURL, String action, Map<String, String> parameters, JTrackParams trackParams) {
		this.title = title;
		this.imageURL = imageURL;
		this.action = action;
		this.parameters = parameters;
		this.trackParams = trackParams;
	}

}

/*
 * Plain data holder for one pop-up menu entry: title, image address, action, string parameters and
 * tracking params. Fields are filled either through the full constructor or one setter each, and
 * each getter returns the stored field unchanged.
 */
package com.taobao.ju.android.ui.popmenu;

import com.taobao.ju.track.server.JTrackParams;
import com.taobao.verify.Verifier;

import java.util.Map;

public class PopMenuItem {
	private String title;
	private String imageURL;
	private String action;
	/**
	 * Holds the caller's map reference as passed, so later changes the caller makes to that map
	 * are seen through getParameters.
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
	/**
	 * Leaves every field null until its setter is called.
	 */
	public PopMenuItem(){
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	/**
	 * Assigns all five fields directly with no checks, so any of them may be null.
	 */
	public PopMenuItem(String title, String imageURL, String action, Map<String, String> parameters, JTrackParams trackParams) {
		super();
		this.title = title;
		this.imageURL = imageURL;
		this.action = action;
		this.parameters = parameters;
		this.trackParams = trackParams;
	}

}

/*
 * Plain serializable record of one template: id, time, tag, data, html markup, template version,
 * data format, data observer and publish version, each a public string with a matching getter and
 * setter. SecurityCacheService stores it as fastjson JSON and parses it back. Renaming a field or
 * accessor changes the stored keys, so older cache files would no longer fill it.
 */
package com.alipay.android.app.template.manager;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public class Template implements Serializable{
	
	/**
	 * Template Id
	 */
	public String    tplId;
	
	public String    time;
	
	/**
	 * tag
	 */
	public String    tag;
	
	public String    data;
	
	/**
	 * html templete
	 */
	public String    html;
	
	/**
	 * Template version
	 */
	public String    tplVersion;
	
	/**
	 * data Format
	 */
	public String    format;
	
	public String    dataObserver;
	
	/**
	 * publish version
	 */
	public String    publishVersion = "";

	public Template() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	public String getTplId() {
		return tplId;
	}

	public void setTplId(String tplId) {
		this.tplId = tplId;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public String getData() {
		return data;
	}

	public void setData(String data) {
		this.data = data;
	}

	public String getHtml() {
		return html;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getTplVersion() {
		return tplVersion;
	}

	public void setTplVersion(String tplVersion) {
		this.tplVersion = tplVersion;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getDataObserver() {
		return dataObserver;
	}

	public void setDataObserver(String dataObserver) {
		this.dataObserver = dataObserver;
	}

	public String getPublishVersion() {
		return publishVersion;
	}

	public void setPublishVersion(String publishVersion) {
		this.publishVersion = publishVersion;
	}

	public static long getSerialversionuid() {
		return 1L;
	}
	
	
}

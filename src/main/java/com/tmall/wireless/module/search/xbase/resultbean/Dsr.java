/*
 * Fastjson bean for a shop's rating block: three scores, each paired with a gap string, plus an
 * int show flag. Every score and gap is kept as text.
 */
package com.tmall.wireless.module.search.xbase.resultbean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class Dsr implements Serializable{

	@JSONField(name = "descriptionMatch")
	public String descriptionMatch;

	@JSONField(name = "descriptionMatchGap")
	public String descriptionMatchGap;

	@JSONField(name = "sendSpeed")
	public String sendSpeed;

	@JSONField(name = "sendSpeedGap")
	public String sendSpeedGap;

	@JSONField(name = "serviceQuality")
	public String serviceQuality;

	@JSONField(name = "serviceQualityGap")
	public String serviceQualityGap;

	/**
	 * Int field, so it reads 0 when the JSON key is absent.
	 */
	@JSONField(name = "showFlag")
	public int showFlag;
}

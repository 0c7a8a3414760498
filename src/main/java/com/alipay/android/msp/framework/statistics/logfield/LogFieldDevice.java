/*
 * Collects device facts that callers set one by one, and formats them as ten values in a fixed
 * order. wifiSsid and location stay dashes until they are set.
 */
package com.alipay.android.msp.framework.statistics.logfield;

public class LogFieldDevice extends LogField {
	private String country;
	private String wifiSsid = fieldValue;
	private String os;
	private String osVersion;
	private String model;
	private String root;
	private String network;
	private String netBizType;
	private String simType;
	private String location = fieldValue;

	public LogFieldDevice() {
		super("device");
	}

	public void setCountry(String country) {
		// Some setters escape their value here, but joinValues escapes every value again at format
		// time, so values from the other setters are escaped in the output too.
		this.country = filter(country);
	}

	public void setOs(String os) {
		this.os = filter(os);
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setModel(String model) {
		this.model = filter(model);
	}

	public void setRoot(String root) {
		this.root = root;
	}

	public void setSimType(String simType) {
		this.simType = simType;
	}

	public void setWifiSsid(String wifiSsid) {
		this.wifiSsid = wifiSsid;
	}

	public String getNetwork() {
		return orDash(network);
	}

	public void setNetwork(String network) {
		this.network = network;
	}

	public void setNetBizType(String netBizType) {
		this.netBizType = netBizType;
	}

	/**
	 * Joins the four numbers with carets, so 120.1, 30.2, 1000 and 5.0 become
	 * "120.1^30.2^1000^5.0".
	 */
	public void setLocation(double lng, double lat, long ts, double acc) {
		StringBuilder sb = new StringBuilder();
		sb.append(lng).append("^").append(lat).append("^").append(ts).append("^").append(acc);
		location = sb.toString();
	}

	@Override
	public String format() {
		return joinValues(country, os, osVersion, model, root, simType, network, netBizType, wifiSsid, location);
	}

	@Override
	public String getDefault() {
		// Ten dashes, one for each value in format.
		return dashes(10);
	}

	@Override
	public String getPrefix() {
		return "";
	}
}

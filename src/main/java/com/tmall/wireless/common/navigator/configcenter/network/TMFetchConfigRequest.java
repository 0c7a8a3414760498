/*
 * Request parameters for fetching stable configuration from the config center, carrying the API
 * name and version, ecode and session flags, and the client's current data and project versions.
 */
package com.tmall.wireless.common.navigator.configcenter.network;

import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;

public class TMFetchConfigRequest  extends TMNetMtopBaseRequest {
	public String API_NAME = "com.tmall.yosemite.config.center.api.interfaces.ConfigCenterService.fetchStableConfig";

	public String VERSION = "1.0";

	public boolean NEED_ECODE = false;

	public boolean NEED_SESSION = false;

	/**
	 * @Fields dataVersion: 客户端的数据版本
	 */
	public long dataVersion = 0;

	/**
	 * @Fields dataClientVersion: 客户端工程的版本
	 */
	public String dataClientVersion = "";
}

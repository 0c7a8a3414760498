/*
 * Response wrapper whose data field carries the fetch result, with its status and configuration
 * payload.
 */
package com.tmall.wireless.common.navigator.configcenter.network;

import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseResponse;

public class TMFetchConfigResponse extends TMNetMtopBaseResponse {
	public TMFetchConfigResponseRuslt data;
}

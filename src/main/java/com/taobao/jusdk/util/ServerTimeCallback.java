/*
 * Handles a successful server-time response and stores, in a shared static field, how many
 * milliseconds the server clock runs ahead of the local clock.
 */
package com.taobao.jusdk.util;

import com.taobao.jusdk.base.mtopWrapper.INetEventAdapter;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;
import unnamed.ServerTimeSynchronizer;

final class ServerTimeCallback extends INetEventAdapter {

	final long startTime;

	ServerTimeCallback(long startTime) {
		this.startTime = startTime;
	}

	@Override
	public void onSuccess(int tag, MtopResponse mtopResponse, BaseOutDo outDO, Object arg0) {
		long endTime = System.currentTimeMillis();
		// The payload must be a decimal long, or parsing throws NumberFormatException. For
		// example, with start 1000, end 1200 and server value 5000, the offset is 5000 + 100 -
		// 1200 = 3900.
		long offset = Long.parseLong(outDO.getData().toString());
		// server time corrected by half the round trip, relative to the local clock
		ServerTimeSynchronizer.offsetMillis = offset + ((endTime - startTime) >> 1) - System.currentTimeMillis();
	}
}

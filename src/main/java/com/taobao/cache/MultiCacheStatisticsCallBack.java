/*
 * Receives cache statistics through the remote callback stub and forwards each of its three
 * reports unchanged to StatisticsHolder.statistics.
 */
package com.taobao.cache;

import android.os.RemoteException;

import com.taobao.cache.service.ICacheStatisticsCallBack;

final class MultiCacheStatisticsCallBack extends ICacheStatisticsCallBack.Stub{
	@Override
	public void writePerformace(long writeCount, long mb) throws RemoteException {
		// The static field is checked at every call, so reports that arrive while it is null are
		// dropped.
		if(StatisticsHolder.statistics!=null)
			StatisticsHolder.statistics.writePerformace(writeCount, mb);
	}

	@Override
	public void readPerformace(long readCount) throws RemoteException {
		if(StatisticsHolder.statistics!=null)
			StatisticsHolder.statistics.readPerformace(readCount);
	}

	@Override
	public void hitProportion(boolean isHit) throws RemoteException {
		if(StatisticsHolder.statistics!=null)
			StatisticsHolder.statistics.hitProportion(isHit);
	}
	
}

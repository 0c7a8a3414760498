/*
 * Relays cache statistics that arrive through an ICacheStatisticsCallBack binder stub to one
 * static CacheStatisticsListener. Each of the three callbacks is forwarded only while a listener
 * is set.
 */
package unnamed;

import android.os.RemoteException;

import com.taobao.cache.service.ICacheStatisticsCallBack;

public class CacheStatisticsHolder {


    /**
     * Public and static, so whoever sets it receives every callback from the stub; while it is
     * null, callbacks are dropped.
     */
    public static CacheStatisticsListener statisticsListener;
    private static String cacheDirName = null;
    private static boolean enabled = false;
    private static Boolean statsEnabled = true;
    /**
     * Extends the generated Stub, so the callback can be passed across a binder; each method only
     * relays its arguments.
     */
    private static ICacheStatisticsCallBack statsCallback = new ICacheStatisticsCallBack.Stub() {

        @Override
        public void writePerformace(long writeCost, long dataLength) throws RemoteException {
            if(statisticsListener != null) {
                statisticsListener.onWritePerformance(writeCost, dataLength);
            }
        }

        @Override
        public void readPerformace(long readCost) throws RemoteException {
            if(statisticsListener != null) {
                statisticsListener.onReadPerformance(readCost);
            }
        }

        @Override
        public void hitProportion(boolean hited) throws RemoteException {
            if(statisticsListener != null) {
                statisticsListener.onHitProportion(hited);
            }
        }

    };
}

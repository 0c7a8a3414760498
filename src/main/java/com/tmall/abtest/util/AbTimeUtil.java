/*
 * Estimates server time by adding a stored offset to the local clock. The first call to
 * getServerTimestampMillis marks the sync as started and queues SyncTimeTask on the AbThreadPool
 * thread. That task sends one timestamp MTOP request. Until the response arrives, or after a
 * failure, the offset stays 0 and plain local time is returned. The flag is set before the
 * request, so no retry follows.
 */
package com.tmall.abtest.util;

import com.alibaba.fastjson.annotation.JSONField;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import org.json.JSONObject;

import java.io.Serializable;
import java.util.Calendar;
import java.util.TimeZone;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

public class AbTimeUtil {

    static final String TAG = AbTimeUtil.class.getSimpleName();

    /**
     * Server minus local epoch milliseconds, written from the response callback.
     */
    public static long timestampDiff = 0;

    /**
     * The time zone does not affect getTimeInMillis, which counts epoch milliseconds.
     */
    private static Calendar gmt8Calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
    private static boolean timeSynced = false;

    public static long getServerTimestampMillis() {
        if (!timeSynced) {
            startSyncOnce();
        }
        // E.g. a local clock of 1,000,000 and a diff of 250 give 1,000,250.
        return Calendar.getInstance(gmt8Calendar.getTimeZone()).getTimeInMillis() + timestampDiff;
    }

    private static void startSyncOnce() {

        // The flag is set before the task runs, so later calls queue no second sync even if this
        // one fails.
        if (!timeSynced) {
            timeSynced = true;
            // 启动同步线程
            AbThreadPool.execute(new SyncTimeTask());
        }
    }



    protected static void requestTimestampDiff() {

        RemoteBusiness.build(new DiffParam()).addListener(new IRemoteBaseListener() {
            @Override
            public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {

                try {
                    final JSONObject jsonObject = mtopResponse.getDataJsonObject();
                    // A missing "t" falls back to the local time, which leaves a diff near zero.
                    final long serverTechMillis = jsonObject.optLong("t", System.currentTimeMillis());
                    // Epoch milliseconds again; e.g. a server value of 5000 and a local value of
                    // 4800 give a diff of 200.
                    final long localGmtMillis = Calendar.getInstance(TimeZone.getTimeZone("GMT+0")).getTimeInMillis();
                    timestampDiff = serverTechMillis - localGmtMillis;
                    AbLog.info(TAG, "Sync server timestamp, (server-local) diff = " + timestampDiff);
                } catch (Exception e) {
                    AbLog.error(TAG, "Sync server timestamp, data parse exception: " + e.getMessage());
                }
            }

            @Override
            public void onError(int i, MtopResponse mtopResponse, Object o) {
                AbLog.error(TAG, "Sync server timestamp error, errCode" + mtopResponse.getRetCode() + " errMsg=" + mtopResponse.getRetMsg());
            }

            @Override
            public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                AbLog.error(TAG, "Sync server timestamp sys error, errCode" + mtopResponse.getRetCode() + " errMsg=" + mtopResponse.getRetMsg());
            }
        }).startRequest();
    }


    /**
     * Parameters for the common timestamp API; it carries no business fields.
     */
    private static class DiffParam implements Serializable, IMTOPDataObject {
        @JSONField(name = "API_NAME")
        private String API_NAME = "mtop.common.getTimestamp";
        @JSONField(name = "VERSION")
        private String VERSION = "*";
        @JSONField(name = "NEED_ECODE")
        private boolean NEED_ECODE = false;
        @JSONField(name = "NEED_SESSION")
        private boolean NEED_SESSION = false;

    }

}

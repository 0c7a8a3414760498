/*
 * Requests the "my Ju" statistics: getMyJuStatistics puts the given sid on a Request and passes it
 * to BaseBusiness.startRequest under request code 51. Response is the type the reply is read into,
 * and the supplied listener receives the outcome.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.ju.myju.statistics.get.Request;
import com.taobao.ju.android.common.model.ju.myju.statistics.get.Response;

public class JuStatisticsBusiness extends BaseBusiness {
    /** 我的聚划算统计 */
    public final static int GET_MYJUSTATISTICS = 51;

    /**
     * 我的聚划算
     * 
     * @param businessListener
     */
    public JuStatisticsBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }
    /**
     * 我的聚划算统计
     * 
     * @param sid
     * @param netListener
     */
    public void getMyJuStatistics(String sid, INetListener netListener) {
        Request req = new Request();
        req.sid = sid;

        startRequest(GET_MYJUSTATISTICS, req, netListener, Response.class);
    }
}

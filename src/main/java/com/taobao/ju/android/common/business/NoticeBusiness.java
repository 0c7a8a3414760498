/*
 * Fetches notice information: getNoticeInfo builds a MtopJuNoticeJumainGetRequest, fills in userId
 * from the login session id when that id is not blank, and starts it under request code 1551 with
 * Response as the reply type.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.notice.MtopJuNoticeJumainGetRequest;
import com.taobao.ju.android.common.model.notice.Response;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import unnamed.LoginProxy;
import unnamed.NumberUtil;
import unnamed.ImageUrlHelper;

/**
 * 提醒Business
 */
public class NoticeBusiness extends BaseBusiness {

    /**
     * 获取提醒信息
     */
    public final static int GET_NOTICE_INFO = 1551;

    /**
     * 构造方法
     * 
     * @param businessListener
     */
    public NoticeBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 获取提醒信息
     * 
     * @param netListener
     */
    public void getNoticeInfo(final INetListener netListener) {
        MtopJuNoticeJumainGetRequest req = new MtopJuNoticeJumainGetRequest();
        // The session id is read again for parsing. When it is blank, userId keeps the request's
        // default value and the request is still sent.
        if (ImageUrlHelper.isNotBlank(LoginProxy.getSessionId()))
            req.userId = NumberUtil.parseLong(LoginProxy.getSessionId());
        startRequest(GET_NOTICE_INFO, req, netListener, Response.class);
    }
}

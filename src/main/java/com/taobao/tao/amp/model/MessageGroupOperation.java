/*
 * Wraps the result of an MTOP group operation: a success flag, the parsed data object, the full
 * response, an error message, a ccode and a caller-supplied context. The error message has no
 * setter of its own. It is filled only as a side effect of setMtopResponse, so that call must come
 * before getErrorMsg is read.
 */
package com.taobao.tao.amp.model;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 组操作Mtop调用返回使用的Model
 */
public class MessageGroupOperation {
    /**
     * Defaults to false, so a result whose flag is never set reads as a failed operation.
     */
    private boolean success = false; // 组操作调用是否成功
    private IMTOPDataObject data;
    private MtopResponse mtopResponse; // 返回的整个Response
    private String errorMsg; // 错误信息，可由服务端返回
    private String ccode;
    private Object context; // 调用的上下文

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    /**
     * 获得调用时设置的上下文
     */
    public Object getContext() {
        return context;
    }

    public void setContext(Object context) {
        this.context = context;
    }

    /**
     * 获取组操作返回response中的data对象
     */
    public IMTOPDataObject getData() {
        return data;
    }

    public void setData(IMTOPDataObject data) {
        this.data = data;
    }

    /**
     * 请求返回的MTOP调用的整个Response
     */
    public MtopResponse getMtopResponse() {
        return mtopResponse;
    }

    public void setMtopResponse(MtopResponse mtopResponse) {
        // A null response leaves errorMsg at its previous value, which is null if no earlier
        // non-null response was set.
        this.mtopResponse = mtopResponse;

        // 只有retCode中含有"DIS"时才使用服务端返回的错误信息
        if (mtopResponse != null) {
            // The match is a substring test, so any retCode containing "DIS" anywhere qualifies;
            // every other non-null response, including one with a null retCode, sets errorMsg to
            // an empty string rather than null.
            if (mtopResponse.getRetCode() != null && mtopResponse.getRetCode().indexOf("DIS") >= 0) {
                errorMsg = mtopResponse.getRetMsg();
            }
            else {
                errorMsg = "";
            }
        }

    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

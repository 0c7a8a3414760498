package com.taobao.ju.android.detail.model.comment;

/**
 * 数据请求状态监听接口
 *
 */
public interface StateListener {
    /**
     * The error codes are negative.
     */
    public final static int ERROR_WRONGDATA     = -1;
    public final static int LOAD_TIMEOUT        = -2;

    /**
     * 开始请求数据
     */
    void startReceive();
    
    /**
     * 数据请求完成
     */
    void loadFinish();
    
    /**
     * 收到数据
     */
    void dataReceived();
    
    /**
     * 请求过程中出错
     * @param error 错误代码
     * @param data  附加信息
     */
    void error(String error, String data);

    void needUpdateSelection(int llISelection, int position, int itemSpecification);
}

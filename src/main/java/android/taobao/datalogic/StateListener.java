package android.taobao.datalogic;

/**
 * 状态接口，用于感知请求状态，同时Error相关的处理由它反馈
 */
@Deprecated
public interface StateListener {

    /**
     * 调整ListView选择状态，当iSelected为-1时，不操作
     * 
     * @param iCorrection
     *            纵向的像素距离的偏差，当该值不为0时，由于ListView中的HeadView（即使不显示）的问题，所以要给一个
     *            iDeltaY的像素（int，当前像素长度加上iDiff）值来调整listview
     * @param iSelected
     *            选中项
     * @param iFirstViewid
     *            第一个可见项
     */
    public void needUpdateSelection(int iCorrection, int iSelected,
            int iFirstViewid);

    /**
     * 一次加载完成时的回调接口
     */
    public void loadFinish();

    /**
     * Predefined errors. Per error(), negative codes are local failures and positive codes come
     * from the server.
     */
    public static final int ERROR_WRONGDATA = -1;
    public static final int LOAD_TIMEOUT = -2;

    /**
     * 错误回调接口，包括服务器错误、发送超时
     * 
     * @param errCode
     *            错误码，目前定义负数为预定错误，正数为服务器返回正常错误
     * @param errMsg
     *            错误信息
     */
    public void error(String errCode, String errMsg);

    /**
     * 接收数据函数回调接口，用于异步请求时，进度条的展现等
     */
    public void dataReceived();

    /**
     * 开始接收请求时的回调,比如数据传送时,显示请求界面
     */
    public void startReceive();
}

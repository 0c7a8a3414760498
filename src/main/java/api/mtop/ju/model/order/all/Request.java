package api.mtop.ju.model.order.all;

import com.taobao.jusdk.base.model.BaseNetRequest;

/**
 * Zero and null are the unset defaults; per the comments below, an empty status or type list
 * returns all orders.
 */
public class Request extends BaseNetRequest {
    public String API_NAME = "mtop.ju.order.all";
    public String VERSION = "1.0";
    public boolean NEED_ECODE = true;
    public boolean NEED_SESSION = true;

    //列表的start
    public long start = 0;
    //列表返回的Limit数目
    public long limit = 0;
    //开始时间
    public String fromDate = null;
    //结束时间
    public String toDate = null;
    //订单状态列表 ,为空会查出全部订单.
    public String orderStatusList;
    //订单类型列表 ,为空会查出全部订单.
    public String orderTypeList;
    //查一单itemId
    public long itemId = 0;
    //查一单 bizOrderId
    public long bizOrderId = 0;
    /**
     *
     * 排序方式
     * desc 倒序，asc 顺序
     *
     */
    public String orderByGmtCreate = null;

    /**
     * 聚划算id
     *
     */
    public long juId = 0l;
}

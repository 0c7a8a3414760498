package unnamed;

import com.taobao.ju.android.common.miscdata.MiscDataRequestObject;

import java.util.List;

/**
 *向服务器请求时用来存放打包的数据
 */
public class RequestBundle {
    // 用户请求列表
    public List<MiscDataRequestObject> requestList;

    // 应用缓存后需要请求网络的列表
    public List<MiscDataRequestObject> networkRequestList;

    // 网络请求字符串
    public String requestJson;
}

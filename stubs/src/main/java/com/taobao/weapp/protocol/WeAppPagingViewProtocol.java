package com.taobao.weapp.protocol;

import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import java.util.List;
import java.util.Map;

/** Stand-in for the WeApp SDK's WeAppPagingViewProtocol (not in the first commit): a next page of views. */
public class WeAppPagingViewProtocol implements java.io.Serializable {
    public List<WeAppComponentDO> pageViews;
    public int nextPageStartIndex;
    public boolean hasNextPage;
    public Map<String, String> publicRefs;
    public Map<String, String> innerRefs;
}

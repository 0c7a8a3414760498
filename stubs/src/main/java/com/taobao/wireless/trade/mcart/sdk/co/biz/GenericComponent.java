// Stand-in for the newer cart SDK's generic row (com.taobao.wireless.trade.mcart.sdk.co.biz.GenericComponent): a row
// the page shows as the answer gives it (a folding bar).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class GenericComponent extends Component {

    public GenericComponent(JSONObject data) {
        super(data);
    }
}

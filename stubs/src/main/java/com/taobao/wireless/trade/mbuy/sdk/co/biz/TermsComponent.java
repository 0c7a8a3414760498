// Stand-in for the checkout engine's TermsComponent (com.taobao.wireless.trade.mbuy.sdk.co.biz.TermsComponent): the terms to agree to: fields {title, simpleTerms, url, agree}.
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.basic.SelectableComponent;
import com.taobao.wireless.trade.mbuy.sdk.engine.TradeEngine;

import java.util.List;

public class TermsComponent extends Component {

    public TermsComponent(JSONObject data, TradeEngine engine) {
        super(data, engine);
    }

    public String getTitle() {
        return fields.getString("title");
    }

    public String getSimpleTerms() {
        return fields.getString("simpleTerms");
    }

    public String getUrl() {
        return fields.getString("url");
    }

    public boolean isAgree() {
        return fields.getBooleanValue("agree");
    }

    public void setAgree(boolean agree) {
        fields.put("agree", agree);
        notifyLinkageDelegate();
    }

    @Override
    public String validate() {
        return isAgree() ? null : fields.getString("errorMsg") != null ? fields.getString("errorMsg") : "";
    }
}

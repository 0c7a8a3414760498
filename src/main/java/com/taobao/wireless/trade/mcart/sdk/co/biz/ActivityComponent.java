/*
 * Exposes an activity entry's picture, text, text colours and link, read from the JSON object held
 * by Component. Each getter looks its key up on every call, so nothing is cached and edits to that
 * object show at once.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

public class ActivityComponent extends Component {

    public ActivityComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public String getPic(){
        return this.fields.getString("pic");
    }
    public String getText(){
        return this.fields.getString("text");
    }
    public String getTextColor(){
        return this.fields.getString("textColor");
    }
    public String getTextBgColor(){
        return this.fields.getString("textBgColor");
    }
    public String getUrl() {
        return fields.getString("url");
    }

    @Override
    public String toString() {
        // Appends each getter's current value after the base Component's text, so absent keys
        // print as null.
        return super.toString() + " - ActivityComponent [pic=" + getPic() + ",text=" + getText() + ",textColor=" + getTextColor()
            + ",textBgColor=" + getTextBgColor() + ",url=" + getUrl() + "]";
    }
}

/*
 * Reads a text component's content, colors, font and layout values from JSON, scaling a positive
 * textHeight and fontSize through CommonUtils.getSize. alignment and fontSize are parsed from text
 * so that a bad value can fall back. The component has no title bar and is never invalid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

public class TextDesc extends BaseDesc {

    public TextDesc(ComponentModel model) {
        super(model);
    }

    public String textColor;
    public String text;
    public String bgColor;
    public String fontName;
    public int fontSize;
    public boolean hasDoubleLine;
    public int alignment;
    public int textHeight;

    @Override
    public void onViewModelCreate(JSONObject data) {
        textColor = data.getString("textColor");
        text = data.getString("text");
        bgColor = data.getString("bgColor");
        fontName = data.getString("fontName");
        hasDoubleLine = data.getBooleanValue("hasDoubleLine");
        textHeight = data.getIntValue("textHeight");
        // Only a positive textHeight is converted by CommonUtils. Zero or negative values stay as
        // given.
        if (textHeight > 0){
            textHeight = CommonUtils.getSize(textHeight);
        }
        // An absent alignment key keeps 0; a value that is not an integer, for example "left",
        // also becomes 0.
        if (data.containsKey("alignment")) {
            try {
                alignment = Integer.parseInt(data.getString("alignment"));
            } catch (Throwable t) {
                alignment = 0;
            }
        }
        // An absent fontSize stays 0 and so skips the scaling below; a non-integer such as "big"
        // falls back to 14, which is then scaled.
        if (data.containsKey("fontSize")) {
            try {
                fontSize = Integer.parseInt(data.getString("fontSize"));
            } catch (Throwable t) {
                fontSize = 14;
            }
        }
        if (fontSize > 0){
            fontSize = CommonUtils.getSize(fontSize);
        }
    }

    @Override
    public int getViewModelType() {
        return 35023;
    }

    @Override
    public TitleBarDesc onBuildTitle() {
        return null;
    }


    @Override
    public boolean isInValid() {
        return false;
    }
}

// Stand-in for the checkout engine's TextStyle2 (com.taobao.wireless.trade.mbuy.sdk.co.basic.TextStyle2): a text's style {color, backgroundColor, bold, italic, strikeThrough} from a css object;
// a button's style adds its pressed colour {highlightColor}.
package com.taobao.wireless.trade.mbuy.sdk.co.basic;

import com.alibaba.fastjson.JSONObject;

public class TextStyle2 {

    private final JSONObject css;

    public TextStyle2(JSONObject css) {
        this.css = css == null ? new JSONObject() : css;
    }

    public String getColor() {
        return css.getString("color");
    }

    public String getHighlightColor() {
        return css.getString("highlightColor");
    }

    public String getBackgroundColor() {
        return css.getString("backgroundColor");
    }

    public boolean isBold() {
        return css.getBooleanValue("bold");
    }

    public boolean isItalic() {
        return css.getBooleanValue("italic");
    }

    public boolean isStrikeThrough() {
        return css.getBooleanValue("strikeThrough");
    }
}

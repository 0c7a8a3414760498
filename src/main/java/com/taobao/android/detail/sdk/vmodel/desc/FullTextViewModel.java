/*
 * Text block view model that reads text, colors, font name, a two-line flag, height, alignment and
 * font size from the create-time JSON. A positive height or font size is passed through
 * CommonUtils.getSize. It builds no title and is always valid.
 */
package com.taobao.android.detail.sdk.vmodel.desc;

import com.alibaba.fastjson.JSONObject;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.template.ComponentModel;

/**
 * 描述模块节点，标题
 */
public class FullTextViewModel extends DescViewModel {

    public FullTextViewModel(ComponentModel node) {
        super(node);
    }

    @Override
    public void onViewModelCreate(JSONObject data) {
        textColor = data.getString("textColor");
        text = data.getString("text");
        bgColor = data.getString("bgColor");

        fontName = data.getString("fontName");
        hasDoubleLine = data.getBooleanValue("hasDoubleLine");
        // A missing textHeight reads as 0, and zero or negative heights are left unscaled.
        textHeight = data.getIntValue("textHeight");

        if(textHeight > 0) {
            textHeight = CommonUtils.getSize(textHeight);
        }

        // Without an "alignment" key the field keeps its current value; a non-integer such as
        // "left" falls back to 0.
        if(!data.containsKey("alignment")) {
        } else {
            try {
                alignment = Integer.parseInt(data.getString("alignment"));
            } catch (Throwable e) {
                alignment = 0;
            }
        }

        if(!data.containsKey("fontSize")) {
        } else {
            // Without a "fontSize" key the field keeps its current value, which is 0 on a fresh
            // object, so no scaling happens. A non-integer such as "14px" falls back to 14, which
            // then goes through getSize.
            try {
                fontSize = Integer.parseInt(data.getString("fontSize"));
            } catch (Throwable e) {
                fontSize = 14;
            }
        }
        if(fontSize > 0){
            fontSize = CommonUtils.getSize(fontSize);
        }

    }

    @Override
    public int getViewModelType() {
        return 35023;
    }

    @Override
    public DivisionTitleViewModel onBuildTitle() {
        // Returns null, so this block supplies no DivisionTitleViewModel.
        return null;
    }

    @Override
    public boolean isInValid() {
        return false;
    }

    public String textColor;

    public String text;

    public String bgColor;

    public String fontName;
    /**
     * 是否两行
     */
    public boolean hasDoubleLine;
    /**
     * 文字高度
     */
    public int textHeight;

    public int alignment;

    /**
     * 字体大小
     */
    public int fontSize;
}

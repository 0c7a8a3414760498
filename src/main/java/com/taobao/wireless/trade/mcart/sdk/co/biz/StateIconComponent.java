/*
 * Builds a list of Icon objects from the "iconList" JSON array, wrapping each JSON-object element.
 * The list is rebuilt on every call, so toString and each repeated getIconList call construct new
 * Icon instances.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * 【icon】业务组件 <br>
 * <p/>
 * Type：iconComponent<br>
 * Area：图标区域<br>
 * Struct：固定<br>
 * 勾选框下方的图标
 */
public class StateIconComponent extends Component {
    public StateIconComponent(JSONObject fields) {
        super(fields);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
    /**
     * 商品图标列表
     */
    public List<Icon> getIconList() {
        // Returns an empty list, never null, when the array is missing or empty.
        List<Icon> icons = new ArrayList<Icon>();
        JSONArray jsonIcons = fields.getJSONArray("iconList");
        if (jsonIcons != null && !jsonIcons.isEmpty()) {
            // Null entries are skipped. An entry that is not a JSONObject, or whose Icon
            // construction throws, is dropped by the catch. For example, [{...}, "x", null] yields
            // one Icon.
            for (Object ico : jsonIcons) {
                if (ico == null) {
                    continue;
                }
                try {
                    Icon icon = new Icon((JSONObject) ico);
                    icons.add(icon);
                } catch (Throwable e) {
                
                }
            }
        }
        return icons;
    }
    
    @Override
    public String toString() {
        return super.toString() + " - StateIconComponent [iconList=" + getIconList() + "]";
    }
}

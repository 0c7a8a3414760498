/*
 * Base for the build-trade result models, holding a result type and message plus shared nested
 * types: PropInfo is a keyed, named, typed value checked by Validator entries and extended by a
 * feature map, and CellablePropInfo is a PropInfo that also holds child PropInfo cells.
 */
package com.taobao.ju.android.common.model.trader;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 返回的模型基类
 **/
public class MockBuildTradeResult implements Serializable {
    // 返回Type
    public Long iType;
    public String message;

    // 价格信息等
    public static class PropInfo implements Serializable {
        public String key;
        public String name;
        public String type;
        public String value;
        public Validator[] validator;
        // 特定界面有特定属性（iType=30). tips_hint(提示),tips_hint_img(气泡图片）
        public HashMap<String, String> feature;
    }

    // 校验信息
    public static class Validator implements Serializable {
        public boolean required;
        public String type;
        public String regexp;
    }

    // 包含一组信息
    public static class CellablePropInfo extends PropInfo implements Serializable{
        public PropInfo[] cell;
    }
}

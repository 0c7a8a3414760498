// Stand-in for the detail SDK's SkuBaseNode (outside code that nobody holds): a node of the detail answer; its public fields are bound from the answer's JSON by the fastjson stand-in.
package com.taobao.android.detail.sdk.model.node;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuBaseNode implements Serializable {
    public ArrayList<SkuIdPropPath> skus;
    public ArrayList<SkuProperty> props;
    public static class SkuIdPropPath implements Serializable {
        public String skuId;
        public String propPath;
    }
    public static class SkuProperty implements Serializable {
        public String pid;
        public String name;
        public SkuPropAddedInfo propAddedInfo;
        public ArrayList<SkuPropertyValue> values;
    }
    public static class SkuPropertyValue implements Serializable {
        public String vid;
        public String name;
        public String alias;
        public String image;
        public String colorValue;
        public String colorSeries;
        public String colorMaterial;
        public String colorMaterialImg;
        public String colorHotNew;
        public String desc;
        public boolean checkable;
        public boolean hasChecked;
    }
    public static class SkuPropAddedInfo implements Serializable {
        public ArrayList<String> colorSeries;
        public String macShowNum;
        public String macShowText;
    }
}

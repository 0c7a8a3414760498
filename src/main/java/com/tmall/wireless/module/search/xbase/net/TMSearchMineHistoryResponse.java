/*
 * Reads the body of the history reply into two parts. The first is suggestList, a list of strings.
 * The second is an optional inputActModuleV5 object that gives the module name, content, height
 * and a data object. The data object is converted from org.json to a fastjson JSONObject and
 * returned by getRecentItemList.
 */
package com.tmall.wireless.module.search.xbase.net;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tmall.wireless.common.network.mtop.TMMtopBaseResponse;

import java.util.ArrayList;

import org.json.JSONArray;

public class TMSearchMineHistoryResponse extends TMMtopBaseResponse {
    public String moduleName;
    public String moduleContent;
    public int moduleHeight;
    
    public ArrayList<String> suggestList;
    
    private JSONObject recentItems;
    
    public TMSearchMineHistoryResponse(byte[] data) {
        super(data);
    }

    @Override
    protected void processResponseBodyDelegate(org.json.JSONObject bodyJsonObject) throws Exception {
     
        JSONArray jArray = bodyJsonObject.optJSONArray("suggestList");
        // suggestList stays null, not an empty list, when the array is missing or empty.
        if (jArray != null && jArray.length() > 0) {
            suggestList = new ArrayList<String>();
            for (int i = 0; i < jArray.length(); i++) {
                suggestList.add(jArray.getString(i));
            }
        }
        
        if(bodyJsonObject.optJSONObject("inputActModuleV5")!=null){
            org.json.JSONObject inputActModuleV5 = bodyJsonObject.optJSONObject("inputActModuleV5");
            if(inputActModuleV5.optJSONObject("data")!=null){
                // The data object is moved between the two JSON libraries through its string form.
                // If data is missing, recentItems stays null.
                recentItems = JSON.parseObject(inputActModuleV5.optJSONObject("data")
                    .toString());
            }
            // These are read whether or not data exists. A missing key gives an empty string, and
            // a missing height gives 0.
            moduleName = inputActModuleV5.optString("moduleName");
            moduleContent = inputActModuleV5.optString("moduleContent");
            moduleHeight = inputActModuleV5.optInt("height");
        }
    }

    /**
     * <p>
     * 获取最近商品数据
     * </p>
     * 
     * @return 最近商品数据
     */
    public JSONObject getRecentItemList() {
        return recentItems;
    }
}

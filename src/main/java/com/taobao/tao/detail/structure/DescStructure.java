/*
 * Holds the description view models for one component together with that component's params, the
 * module data fetched later and a shop-recommendation list. needRequestData and getRequestArgs
 * read the requestMap entry of the params to tell whether more data must be fetched;
 * DetailDescStructureEngine.rebuild later attaches that data and replaces the contents through
 * update.
 */
package com.taobao.tao.detail.structure;

import android.text.TextUtils;

import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DescStructure extends ContentList<ContainerViewModel> {

    private DescModuleDataVO descModuleData;

    private Map<String, String> params;

    /**
     * Starts as an empty list, but rebuild may replace it with null when no recommendation data is
     * found.
     */
    private List<Map<String, String>> shopRecommendData=new ArrayList<Map<String, String>>();

    public DescStructure(ComponentVO item, List<ContainerViewModel> sources) {
        super(sources);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // Only the component's params are kept, not the component itself; item must be non-null.
        this.params = item.params;
    }

    /**
     * Replaces the contents list outright rather than merging into it.
     */
    public void update(List<ContainerViewModel> newlay) {
        contents = newlay;
    }

    public void setDescModuleDataVO(DescModuleDataVO viewdata) {
        descModuleData = viewdata;
    }

    public DescModuleDataVO getDescModuleDataVO() {
        return descModuleData;
    }

    public boolean needRequestData() {
        // True only when params exist and requestMap maps to a non-empty string.
        return params != null && params.containsKey("requestMap") && !TextUtils.isEmpty(params.get("requestMap"));
    }

    public String getRequestArgs() {
        return (needRequestData() ? params.get("requestMap") : null);
    }

    public void setShopRecommenData(List<Map<String, String>> list){
        shopRecommendData = list;
    }

    public List<Map<String, String>> getShopRecommenData(){
        return shopRecommendData;
    }

}

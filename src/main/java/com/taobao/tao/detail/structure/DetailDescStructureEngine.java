/*
 * Turns description JSON into a DescStructure in two stages. build parses a layout response whose
 * data is a root ComponentVO, makes one view model per child through DescViewModelFactory and
 * passes the result through a ValidContentFilter. rebuild then parses a data response, attaches
 * its DescModuleDataVO and per-component data to the existing view models, extracts the
 * shop-recommendation list and expands any ModelSplitter into its parts. Both stages return null
 * when the JSON is empty or fails to parse.
 */
package com.taobao.tao.detail.structure;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.taobao.detail.clientDomain.DescModuleDataVO;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.tuwen.module.BaseComponentData;
import com.taobao.tao.detail.outline.DescLayoutFilter;
import com.taobao.tao.detail.outline.ValidContentFilter;
import com.taobao.tao.detail.vmodel.DescViewModelFactory;
import com.taobao.tao.detail.vmodel.base.ComponentViewModel;
import com.taobao.tao.detail.vmodel.base.ContainerViewModel;
import com.taobao.tao.detail.vmodel.desc.common.ModelSplitter;
import com.taobao.verify.Verifier;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class DetailDescStructureEngine {
    private static final String TAG = DetailDescStructureEngine.class.getSimpleName();
    /**
     * Set to a ValidContentFilter in the constructor; build passes each structure it builds
     * through it.
     */
    protected DescLayoutFilter filter;


    public DetailDescStructureEngine() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        filter = new ValidContentFilter();
    }


    public DescStructure build(String json) {
        DescStructure structure = null;
        if (TextUtils.isEmpty(json)) {
            return structure;
        }

        LayoutResult layoutResult = null;

        try {
            // Malformed JSON is logged and leaves layoutResult null, so build returns null.
            layoutResult = JSON.parseObject(json, LayoutResult.class);
        } catch (Throwable t) {
            Log.e(TAG, "Parsing JSON object error: ", t);
        }

        if (layoutResult != null && layoutResult.data != null) {
            // buildStructure returns null for a root without children, and that null is what the
            // filter then receives.
            structure = filter.filter(buildStructure(layoutResult.data));
        }

        return structure;
    }


    // 将请求到的组件数据填充到已有视图模型中，并展开可拆分的模型
    public DescStructure rebuild(DescStructure structure, String json) {
        DescStructure struct = null;

        // A null structure or one without view models yields null, as does empty JSON below.
        if (null == structure || structure.contents == null || structure.contents.isEmpty()) {
            return struct;
        }

        if (TextUtils.isEmpty(json)) {
            return struct;
        }

        DataResult dataResult = null;

        try {
            dataResult = JSON.parseObject(json, DataResult.class);
        } catch (Throwable t) {
            Log.e(TAG, "Parsing JSON object error: ", t);
        }

        // An unparsable response or one without data also yields null, leaving the given structure
        // unchanged.
        if (dataResult == null || dataResult.data == null) {
            return null;
        }
        // From here on the given structure itself is modified and returned, not a copy.
        struct = structure;
        DescModuleDataVO descModuleDataVO = dataResult.data;
        struct.setDescModuleDataVO(descModuleDataVO);
        // With no component data, the module data is still attached, but no view model gets data
        // and nothing is split.
        if (descModuleDataVO.componentDataMap == null || descModuleDataVO.componentDataMap.isEmpty()) {
            return struct;
        }
        struct.setShopRecommenData(extractShopRecommend(descModuleDataVO));
        ArrayList<ContainerViewModel> sources = new ArrayList<ContainerViewModel>();
        for (ContainerViewModel cvm : struct.contents) {
            // Each view model's data is looked up by its ID; an ID absent from the map passes null
            // to setData.
            cvm.setData(descModuleDataVO.componentDataMap.get(cvm.ID));

            // A splitter is replaced by the models it splits into, in order, so contents A, S, B
            // where S splits into S1 and S2 become A, S1, S2, B.
            if (cvm instanceof ModelSplitter) {
                List<ContainerViewModel> sourcelist = ((ModelSplitter) cvm).getSplitResult();
                for (ContainerViewModel model : sourcelist) {
                    sources.add(model);
                }

            } else {
                sources.add(cvm);
            }
        }
        struct.update(sources);

        return struct;

    }


    /**
     * Makes one view model per child of the root; children for which the factory returns null are
     * dropped, and each result is cast to ContainerViewModel, so every non-null model must be one.
     * Returns null when the root is null or has no children.
     */
    protected DescStructure buildStructure(ComponentVO item) {
        DescStructure structure = null;

        if (item != null && item.children != null && !item.children.isEmpty()) {
            DescViewModelFactory factory = new DescViewModelFactory();
            ArrayList<ContainerViewModel> sources = new ArrayList<ContainerViewModel>();
            Iterator iter = item.children.iterator();
            while (iter.hasNext()) {
                ComponentVO v = (ComponentVO) iter.next();
                ComponentViewModel cvm = factory.makeViewModel(v);
                if (cvm != null) {
                    sources.add((ContainerViewModel) cvm);
                }
            }
            structure = new DescStructure(item, sources);
        }

        return structure;
    }


    /**
     * Follows _SL_SeeMore, then its child _SL_SeeMore_Component, and returns that component's
     * dataList after casting the child to BaseComponentData; any missing step returns null.
     */
    private List<Map<String, String>> extractShopRecommend(DescModuleDataVO descModuleDataVO) {
        if (descModuleDataVO != null) {
            if (descModuleDataVO.componentDataMap != null) {
                if (descModuleDataVO.componentDataMap.get("_SL_SeeMore") != null
                        && descModuleDataVO.componentDataMap.get("_SL_SeeMore").children != null) {
                    if (descModuleDataVO.componentDataMap.get("_SL_SeeMore").children.get("_SL_SeeMore_Component") != null){
                        BaseComponentData baseComponentData = (BaseComponentData) descModuleDataVO.componentDataMap.get("_SL_SeeMore").children
                                .get("_SL_SeeMore_Component");
                        return baseComponentData.dataList;
                    }

                }
            }
        }
        return null;
    }

    /**
     * Shape of the layout response parsed by build; only data is read.
     */
    public static class LayoutResult implements Serializable {
        public String ret;
        public String api;
        public String v;
        public ComponentVO data;

        public LayoutResult() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }

    /**
     * Shape of the data response parsed by rebuild; only data is read.
     */
    public static class DataResult implements Serializable {
        public String ret;
        public String api;
        public String v;
        public DescModuleDataVO data;

        public DataResult() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}

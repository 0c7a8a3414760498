/*
 * Turns the JSON in LayoutInfo into a LayoutVO with fastjson, then sets header, main components
 * and bottom from the top-level children with the reserved IDs. Top-level children flagged
 * inMainLayout are moved in front of the main_layout children. Null or empty data, or a parse
 * failure, gives null.
 */
package com.taobao.tao.detail.layout;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.taobao.detail.domain.template.LayoutInfo;
import com.taobao.detail.domain.template.android.ComponentVO;
import com.taobao.detail.domain.template.android.LayoutVO;

import java.util.ArrayList;
import java.util.Arrays;

public class LayoutParser {
    /**
     * Children with these IDs form the fixed frame and are never collected as extra main-layout
     * components.
     */
    private static final ArrayList<String> reservedIds = new ArrayList<String>(Arrays.asList("navi_bar", "main_layout", "bottom_bar"));

    public static LayoutVO parseLayoutData(LayoutInfo layoutInfo){
        if(layoutInfo!=null&&!TextUtils.isEmpty(layoutInfo.data)){
            LayoutVO layoutVO = null;
            try {
                // Any parse exception is printed and turned into a null result.
                layoutVO = JSONObject.parseObject(layoutInfo.data, LayoutVO.class);
            }catch (Exception e){
                e.printStackTrace();
                return null;
            }
            if(layoutVO != null){
                layoutVO.replaceDataset = layoutInfo.replaceDataMap;
                if (layoutVO.replaceDataset != null && !layoutVO.replaceDataset.isEmpty()) {
                    String replaceContentJson = layoutVO.replaceDataset.toString();
                }

                //生产相关预定义结构
                layoutVO.header = layoutVO.getChild("navi_bar");
                ComponentVO mainComponent = layoutVO.getChild("main_layout");
                // components is the main_layout child's own list, so the insert below also changes
                // that child's children.
                layoutVO.components = mainComponent==null?null:mainComponent.children;
                layoutVO.bottom = layoutVO.getChild("bottom_bar");
                // Without main_layout, the flagged top-level components are not added anywhere.
                if (layoutVO.components != null) {
                    ArrayList<ComponentVO> extraComponents = LayoutParser.collectMainLayoutComponents(layoutVO);
                    if (extraComponents != null && !extraComponents.isEmpty()) {
                        // Inserting at index 0 keeps the flagged ones in their order ahead of the
                        // main children. For example [navi_bar, A(true), main_layout{X,Y},
                        // B(true)] gives components [A, B, X, Y].
                        layoutVO.components.addAll(0, extraComponents);
                    }
                }
                return layoutVO;
            }
        }
        return null;
    }


    /**
     * Returns null rather than an empty list when no child qualifies.
     */
    private static ArrayList<ComponentVO> collectMainLayoutComponents(LayoutVO layoutVO) {
        ArrayList<ComponentVO> mainLayoutComponents = null;
        if (layoutVO == null || layoutVO.children == null || layoutVO.children.isEmpty()) {
            return null;
        }

        for (ComponentVO componentVO : layoutVO.children) {
            if (reservedIds.contains(componentVO.ID)) {
                continue;
            }

            // Only a value equal to the string "true" counts; any other value, or none, leaves the
            // child out.
            if ("true".equals(componentVO.getParams("inMainLayout"))) {
                if (mainLayoutComponents == null) {
                    mainLayoutComponents = new ArrayList<ComponentVO>();
                }
                mainLayoutComponents.add(componentVO);
            }
        }

        return mainLayoutComponents;
    }

}

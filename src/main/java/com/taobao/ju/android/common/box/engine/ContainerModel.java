/*
 * Builds a container model from a data map. After the base load succeeds, it reads the "blocks"
 * list and skips entries whose "hidden" value equals the string "true". It passes the rest to a
 * factory hook that subclasses override; the base hook returns null, so nothing is added. Any
 * exception while parsing is logged and load returns false.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.BoxUtil;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContainerModel extends BoxModel {

    public static final String TAG = ContainerModel.class.getName();

    public List<SubBoxModel> subBoxModelList = new ArrayList<SubBoxModel>();
    private final String hiddenKey = "hidden";
    private final String trueValue = "true";

    public ContainerModel() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean load(String location, java.util.Map map) {
        if (!super.load(location, map)) {
            return false;
        }

        try {
            List rawSubBoxList = BoxUtil.getListFromMap(map, "blocks");
            if (rawSubBoxList != null) {
                Iterator i = rawSubBoxList.iterator();
                // 隐藏的子box不计入索引
                int originIndex = 0;
                while (i.hasNext()) {
                    // An element that is not a Map throws here and makes load return false, while
                    // entries added before it stay in the list.
                    java.util.Map subBoxData = (java.util.Map) i.next();
                    // 单独在处理子box时判断DataMap中是否有hidden字段且为true，若是则跳过该subbox
                    if (trueValue.equals(subBoxData.get(hiddenKey)))
                        continue;
                    // Example: for blocks [A, hidden B, C], A gets index 0 and C gets index 1.
                    SubBoxModel subBoxModel = createSubBoxModel(originIndex, subBoxData);
                    if (subBoxModel != null) {
                        subBoxModelList.add(subBoxModel);
                    }
                    // Counts every non-hidden entry, even when the factory returned null.
                    originIndex++;
                }
            }
            return true;
        } catch (Exception e) {
            Logger2.e(TAG,e);
        }

        return false;
    }

    /**
     * Subclass hook that builds one sub-model from a block map; index is the block's position
     * among non-hidden blocks.
     */
    protected SubBoxModel createSubBoxModel(int index, java.util.Map map) {
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ContainerModel) {
            if (super.equals(obj)) {
                List<SubBoxModel> thatSubBoxModels = ((ContainerModel) obj).subBoxModelList;
                // Only checks that each of this model's sub-models is in the other's list, so a
                // longer list on the other side still compares equal; SubBoxModel keeps Object
                // equality, so contains matches the same instances.
                for (SubBoxModel subBox : subBoxModelList) {
                    if (!thatSubBoxModels.contains(subBox)) {
                        return false;
                    }
                }

                return true;

            }
        }

        return false;
    }

    public class SubBoxModel {

        public SubBoxModel() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }
    }
}

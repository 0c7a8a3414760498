/*
 * A model for a box built from child configs under "blocks". load runs the base load first, then
 * skips each block whose "hidden" value equals the string "true", and passes every other block to
 * createSubModel with a running index, dropping null results. createSubModel returns null here, so
 * a subclass must override it for any child to be kept.
 */
package com.taobao.ju.android.common.box.engine;

import com.taobao.ju.android.common.box.util.MapUtils;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ListBoxModel extends BoxModel {

    public static final String TAG = ListBoxModel.class.getName();
    public static final String HIDDEN_TAG = "hidden";
    public static final String HIDDEN_TAG_TRUE = "true";

    public class SubBoxModel {
    }

    public List<SubBoxModel> subBoxModelList = new ArrayList<SubBoxModel>();

    @Override
    public boolean load(String name, Map config) {
        if (!super.load(name, config)) {
            return false;
        }

        try {
            // The index counts only blocks that are not hidden. For blocks A, hidden B and C, A
            // gets 0 and C gets 1.
            int i = 0;
            List blocks = MapUtils.getListFromMap(config, "blocks");
            if (blocks != null) {
                Iterator it = blocks.iterator();
                while (it.hasNext()) {
                    Map subConfig = (Map) it.next();
                    // Only the String "true" matches; a Boolean true value does not hide the
                    // block.
                    if (HIDDEN_TAG_TRUE.equals(subConfig.get(HIDDEN_TAG))) {
                        continue;
                    }
                    SubBoxModel subModel = createSubModel(i++, subConfig);
                    if (subModel != null) {
                        subBoxModelList.add(subModel);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a block that is not a Map, makes load return false, though
            // entries added before the failure stay in the list.
            LogUtil.e(TAG, e);
            return false;
        }
        return true;
    }

    protected SubBoxModel createSubModel(int suffix, Map config) {
        return null;
    }

    @Override
    public boolean equals(Object model) {
        if (model instanceof ListBoxModel && super.equals(model)) {
            List<SubBoxModel> otherSubBoxModelList = ((ListBoxModel) model).subBoxModelList;

            // Containment is checked one way only, so another list with extra sub models still
            // counts as equal.
            for (SubBoxModel subBoxModel : this.subBoxModelList) {
                if (!otherSubBoxModelList.contains(subBoxModel)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
}

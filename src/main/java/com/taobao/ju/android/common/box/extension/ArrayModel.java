/*
 * Turns each sub-item map of a list model into a BoxItem that wraps a concrete BoxModel.
 * BoxSystem.generateModel picks the model from the map's "type" string, and the model is then
 * loaded from the same map with an empty base URL. createSubModel hands every item to buildItem,
 * which returns null when no model exists for the type or when loading fails.
 */
package com.taobao.ju.android.common.box.extension;

import java.util.Map;

import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.ListBoxModel;
import com.taobao.ju.android.common.box.util.MapUtils;

public class ArrayModel extends ListBoxModel {
    public class BoxItem extends SubBoxModel {
        BoxModel    model = null;
        @Override
        public boolean equals(Object o) {
            if (o instanceof BoxItem) {
                // Two items are equal when their wrapped models are equal.
                return ((BoxItem)o).model.equals(model);
            }
            return false;
        }
    }

    @Override
    protected ListBoxModel.SubBoxModel createSubModel(int index, Map map) {
        return buildItem(index, map);
    }

    protected BoxItem buildItem(int index, Map map) {
        BoxItem boxItem = null;
        do {
            boxItem = new BoxItem();
            BoxModel boxModel = BoxSystem.generateModel(MapUtils.getStringFromMap(map, "type"));
            // An unknown type or a failed load drops the whole item, so the caller receives null
            // instead of an item with a null model.
            if (boxModel == null || !boxModel.load("", map)) {
                boxItem = null;
                break;
            }
            boxItem.model = boxModel;
        } while (false);
        return boxItem;
    }
}

/*
 * Stacks child boxes top to bottom in a vertical ArrayLayout. load first lets CompositeBox set up,
 * then makes one child box per item of the ArrayModel through BoxSystem.generateBox. Each child is
 * loaded at the array's full width, attached to the container and kept in subBoxList, and its
 * height is added to this box's height. update(true) later rebuilds the container from subBoxList
 * in the same order and recomputes that height.
 */
package com.taobao.ju.android.common.box.extension;

import android.content.Context;

import com.taobao.ju.android.common.box.engine.Box;
import com.taobao.ju.android.common.box.engine.BoxModel;
import com.taobao.ju.android.common.box.engine.BoxSystem;
import com.taobao.ju.android.common.box.engine.CompositeBox;
import com.taobao.ju.android.common.box.engine.IBoxSysHandler;
import com.taobao.ju.android.common.box.engine.ListBoxModel;

public class ArrayBox extends CompositeBox {
    @Override
    public boolean load(double x, double y, double width, double height, IBoxSysHandler handler, BoxModel model) {
        boolean ret = false;
        // The do/while(false) lets every failed step break straight to the single return with ret
        // set to false.
        do {
            //load
            ret = super.load(x, y, width, height, handler, model);
            if (!ret) {
                break;
            }
            //load model
            ArrayModel arrayModel = (ArrayModel) model;
            Context context = handler.getContext();
            // Without a context no container view can be built, so the whole load fails.
            if (context == null) {
                ret = false;
                break;
            }
            //generate container
            ArrayLayout arrayView = new ArrayLayout(context);
            arrayView.setOrientation(ArrayLayout.VERTICAL);
            boxView = arrayView;
            //add sub box
            this.height = 0;
            for (ListBoxModel.SubBoxModel subBoxM : arrayModel.subBoxModelList) {
                ArrayModel.BoxItem boxItem = (ArrayModel.BoxItem) subBoxM;
                // An item with no model or type, an unknown type, or a child that fails to load is
                // skipped, and the array still loads; ret stays true even if no child loads.
                if (boxItem.model == null || boxItem.model.type == null) {
                    continue;
                }
                Box box = BoxSystem.generateBox(boxItem.model.type, this);
                if (box == null) {
                    continue;
                }
                // Every child starts at 0,0 because the vertical layout places it, and it gets the
                // array's width and the height passed to this load.
                if (!box.load(0, 0, width, height, handler, boxItem.model)) {
                    continue;
                }
                box.showOn(boxView);
                this.height += box.height;
                subBoxList.add(box);
            }
        }while (false);
        return ret;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void update(boolean updateLocation) {
        // Before a successful load there is no container, so update does nothing.
        if (boxView != null) {
            if (!updateLocation) {
                super.update(false);
            } else {
                ArrayLayout layout = (ArrayLayout) boxView;
                // Views are detached and re-attached in subBoxList order, so the stacking order
                // and the summed height match the load.
                layout.removeAllViewsInLayout();
                height = 0;
                for (Box box : subBoxList) {
                    box.showOn(boxView);
                    height += box.height;
                }
                // If no child contributes height, the parent update is asked to refresh the
                // location; otherwise the plain update runs with the height just recomputed.
                if (height == 0) {
                    super.update(true);
                } else {
                    super.update(false);
                }
            }
        }
    }
}

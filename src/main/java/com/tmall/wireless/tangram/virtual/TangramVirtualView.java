/*
 * A host container that binds a Tangram cell to a virtual view. cellInited stores the cell and
 * makes it the click listener. While the container is still empty, it also asks the subclass for a
 * ViewBase. postBindView then resets that ViewBase and feeds it the cell's extras.
 */
package com.tmall.wireless.tangram.virtual;

import android.content.Context;
import android.util.Log;

import com.tmall.wireless.tangram.structure.BaseCell;
import com.tmall.wireless.tangram.structure.view.ITangramViewLifeCycle;
import com.tmall.wireless.vaf.framework.d;
import com.tmall.wireless.vaf.virtualview.container.Container;
import com.tmall.wireless.vaf.virtualview.core.ViewBase;

public abstract class TangramVirtualView extends Container implements ITangramViewLifeCycle {
    protected ViewBase mViewBase;
    protected BaseCell mBaseCell;

    public TangramVirtualView(Context context) {
        super(context);
    }

    @Override
    public void cellInited(BaseCell cell) {
        // Passing the same cell again does nothing, so the listener and view are not rebuilt on
        // repeated init.
        if (mBaseCell != cell) {
            mBaseCell = cell;
            setOnClickListener(mBaseCell);
            // Only an empty container creates a view, so a reused container keeps its current
            // ViewBase when the cell changes.
            if (getChildCount() == 0) {
                mViewBase = createViewBase(mBaseCell.type);
            }

        }

    }

    @Override
    public void postBindView(BaseCell cell) {
        // Without a ViewBase, for example when creation returned null, binding is skipped.
        if (mViewBase != null) {
            mViewBase.reset();
            mViewBase.setVData(cell.extras);

        }
    }

    @Override
    public void postUnBindView(BaseCell cell) {

    }

    /**
     * Helper for createViewBase. It returns null when the cell has no service manager, the service
     * is absent, or no view exists for the type; on success the view is set and attached to this
     * container first.
     */
    protected ViewBase getViewBase(int viewType) {
        ViewBase viewBase = null;
        if (mBaseCell.serviceManager != null) {
            d vafService = mBaseCell.serviceManager.getService(d.class);
            if (vafService != null) {
                viewBase = vafService.getView(viewType);
                if (viewBase != null) {
                    setVirtualView(viewBase);
                    attachViews();
                } else {
                    Log.e("Longer", "new view failed virtualViewType:" + viewType);
                }
            }
        }
        return viewBase;
    }

    public abstract ViewBase createViewBase(int viewType);
}

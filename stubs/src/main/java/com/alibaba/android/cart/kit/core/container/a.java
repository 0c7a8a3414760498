// Stand-in for the cart kit's list container (com.alibaba.android.cart.kit.core.container.a): a block of rows that the
// page puts above or below the cart's rows (operations, recommendations, a loading row); shown or hidden as a whole.
package com.alibaba.android.cart.kit.core.container;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.cart.kit.core.BaseCartCore;

public abstract class a {

    protected BaseCartCore<?, ?> mEngine;
    protected ContainerManager mManager;
    private boolean showing = true;

    void attach(BaseCartCore<?, ?> engine, ContainerManager manager) {
        mEngine = engine;
        mManager = manager;
        onAttach();
    }

    /** The container now belongs to the engine's list (mEngine and its event center are set). */
    protected void onAttach() {
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        if (this.showing != showing) {
            this.showing = showing;
            notifyChanged();
        }
    }

    /** Redraws the page's list after this container's rows changed. */
    protected void notifyChanged() {
        if (mManager != null) {
            mManager.notifyChanged();
        }
    }

    /** The kind of a row: rows of one kind share their view's making. */
    public int getItemViewType(int position) {
        return 0;
    }

    /** Rows of the container (counted while it shows). */
    public abstract int getItemCount();

    public abstract View onCreateView(ViewGroup parent, int position);

    public abstract void onBindView(View view, int position);

    /** Asked by name through the manager, e.g. to load its data. */
    public void onRequestData(Object param) {
    }
}

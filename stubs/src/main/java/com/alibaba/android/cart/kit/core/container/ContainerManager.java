// Stand-in for the cart kit's container manager (com.alibaba.android.cart.kit.core.container.ContainerManager): the
// page's containers by name, above (header) and below (footer) the cart's rows, and where their rows stand in the list.
package com.alibaba.android.cart.kit.core.container;

import com.alibaba.android.cart.kit.core.BaseCartCore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ContainerManager {

    public interface IContainerConfig {
        void configContainer(ContainerManager manager);
    }

    private final BaseCartCore<?, ?> engine;
    private final Map<String, a> headers = new LinkedHashMap<String, a>();
    private final Map<String, a> footers = new LinkedHashMap<String, a>();
    private Runnable changeListener;

    public ContainerManager(BaseCartCore<?, ?> engine) {
        this.engine = engine;
    }

    public void addContainerToHeader(String name, a container) {
        container.attach(engine, this);
        headers.put(name, container);
    }

    public void addContainerToFooter(String name, a container) {
        container.attach(engine, this);
        footers.put(name, container);
    }

    public a getContainer(String name) {
        return headers.containsKey(name) ? headers.get(name) : footers.get(name);
    }

    public void setContainerShowing(String name, boolean showing, boolean refresh) {
        a container = getContainer(name);
        if (container != null) {
            container.setShowing(showing);
        }
    }

    public void doRequestData(String name, Object param) {
        a container = getContainer(name);
        if (container != null) {
            container.onRequestData(param);
        }
    }

    List<a> headers() {
        return new ArrayList<a>(headers.values());
    }

    List<a> footers() {
        return new ArrayList<a>(footers.values());
    }

    void setChangeListener(Runnable listener) {
        changeListener = listener;
    }

    void notifyChanged() {
        if (changeListener != null) {
            changeListener.run();
        }
    }

    static int count(a container) {
        return container.isShowing() ? container.getItemCount() : 0;
    }

    /** The list position of a container's row (-1 when the name is unknown). */
    public int getRealListPosition(String name, int offset) {
        int position = 0;
        for (a container : headers.values()) {
            if (container == headers.get(name)) {
                return position + offset;
            }
            position += count(container);
        }
        ContainerRecyclerAdapterWrapper adapter = engine.getAdapter() instanceof ContainerRecyclerAdapterWrapper
                ? (ContainerRecyclerAdapterWrapper) engine.getAdapter() : null;
        position += adapter == null ? 0 : adapter.getBodyCount();
        for (a container : footers.values()) {
            if (container == footers.get(name)) {
                return position + offset;
            }
            position += count(container);
        }
        return -1;
    }
}

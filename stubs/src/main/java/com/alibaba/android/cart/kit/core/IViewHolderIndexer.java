// Stand-in for the cart kit's view holder index (com.alibaba.android.cart.kit.core.IViewHolderIndexer): a view type a
// component class, and the factory that makes its holder.
package com.alibaba.android.cart.kit.core;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public interface IViewHolderIndexer {

    int type(Class<?> componentClass);

    ViewHolder create(int type, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, ViewGroup parent);

    void add(Class<?> componentClass, IViewHolderFactory<? extends View, ?, ?> factory);

    void remove(Class<?> componentClass);

    class DefaultIndexer implements IViewHolderIndexer {
        private final int start;
        private final List<Class<?>> classes = new ArrayList<Class<?>>();
        private final List<IViewHolderFactory<? extends View, ?, ?>> factories = new ArrayList<IViewHolderFactory<? extends View, ?, ?>>();

        public DefaultIndexer(int start) {
            this.start = start;
        }

        /** The type of the class or of its nearest indexed superclass; -1 when none is indexed. */
        @Override
        public int type(Class<?> componentClass) {
            for (Class<?> c = componentClass; c != null; c = c.getSuperclass()) {
                int index = classes.indexOf(c);
                if (index >= 0) {
                    return start + index;
                }
            }
            return -1;
        }

        @Override
        public ViewHolder create(int type, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, ViewGroup parent) {
            int index = type - start;
            if (index < 0 || index >= factories.size() || factories.get(index) == null) {
                return null;
            }
            return (ViewHolder) factories.get(index).create(parent.getContext(), engine);
        }

        @Override
        public void add(Class<?> componentClass, IViewHolderFactory<? extends View, ?, ?> factory) {
            int index = classes.indexOf(componentClass);
            if (index >= 0) {
                factories.set(index, factory);
            } else {
                classes.add(componentClass);
                factories.add(factory);
            }
        }

        /** The type stays taken, so the other types keep their numbers. */
        @Override
        public void remove(Class<?> componentClass) {
            int index = classes.indexOf(componentClass);
            if (index >= 0) {
                factories.set(index, null);
            }
        }
    }
}

/*
 * Routes view-holder creation for a detail page through one shared manager that keeps four
 * separate lists of factories: main, bottom bar, widget and description. Registration puts each
 * factory into a list chosen by the first of those interfaces it implements. Class initialization
 * registers the four default implementations at priority 5. Each make method passes its list to a
 * common lookup, which asks the factories in turn from the last entry back and returns the first
 * holder produced, or null.
 */
package com.taobao.android.detail.kit.view.factory.manager;

import android.app.Activity;
import android.util.Pair;

import com.taobao.android.detail.kit.view.factory.base.IBottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IDescViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IMainViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.base.IWidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.BottomBarViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.DescViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.MainViewHolderFactory;
import com.taobao.android.detail.kit.view.factory.impl.WidgetViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.AbstractDescHolder;
import com.taobao.android.detail.sdk.factory.manager.AbsFactoryManager;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;

import java.util.ArrayList;

public class ViewHolderFactoryManager extends AbsFactoryManager<IViewHolderFactory> {

    /**
     * Each list holds Integer-factory pairs filled by the inherited addFactory; make uses only the
     * factory half, reading entries from the last one back.
     */
    protected ArrayList<Pair<Integer, IMainViewHolderFactory>> mMainViewHolderFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IBottomBarViewHolderFactory>> mBottomBarViewHolderFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IWidgetViewHolderFactory>> mWidgetViewHolderFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IDescViewHolderFactory>> mDescViewHolderFactories = new ArrayList<>();

    /**
     * INSTANCE is built when getInstance first touches this holder class, and the field
     * initializers above run in that constructor, so all four lists exist before any registration.
     */
    private static class InstanceHolder {
        public static final ViewHolderFactoryManager INSTANCE = new ViewHolderFactoryManager();
    }

    static {
        // Runs once at class initialization, so the default factories are in place before
        // getInstance returns to any outside caller; factories registered later join the same
        // lists.
        ViewHolderFactoryManager factoryManager = ViewHolderFactoryManager.getInstance();
        factoryManager.registerFactory(new MainViewHolderFactory(), 5);
        factoryManager.registerFactory(new BottomBarViewHolderFactory(), 5);
        factoryManager.registerFactory(new WidgetViewHolderFactory(), 5);
        factoryManager.registerFactory(new DescViewHolderFactory(), 5);
    }

    /**
     * Private so the holder's INSTANCE is the only instance.
     */
    private ViewHolderFactoryManager() {

    }

    public static ViewHolderFactoryManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public void registerFactory(IViewHolderFactory factory, int priority) {
        // The checks run in this order, so a factory implementing several of these interfaces
        // lands only in the first matching list, and one implementing none is dropped without
        // error.
        if (factory instanceof IMainViewHolderFactory) {
            addFactory((IMainViewHolderFactory) factory, priority, mMainViewHolderFactories);
        } else if (factory instanceof IBottomBarViewHolderFactory) {
            addFactory((IBottomBarViewHolderFactory) factory, priority, mBottomBarViewHolderFactories);
        } else if (factory instanceof IWidgetViewHolderFactory) {
            addFactory((IWidgetViewHolderFactory) factory, priority, mWidgetViewHolderFactories);
        } else if (factory instanceof IDescViewHolderFactory) {
            addFactory((IDescViewHolderFactory) factory, priority, mDescViewHolderFactories);
        }
    }

    public DetailViewHolder<MainViewModel> makeMainViewHolder(Activity activity, MainViewModel viewModel) {
        return make(mMainViewHolderFactories, activity, viewModel);
    }

    public <T extends BaseComponentViewModel> DetailViewHolder<T> makeBottomBarViewHolder(Activity activity, T viewModel) {
        return make(mBottomBarViewHolderFactories, activity, viewModel);
    }

    public DetailViewHolder<WidgetViewModel> makeWidgetViewHolder(Activity activity, WidgetViewModel viewModel) {
        return make(mWidgetViewHolderFactories, activity, viewModel);
    }

    public <T extends BaseDesc> AbstractDescHolder<T> makeDescViewHolder(Activity activity, T viewModel) {
        return make(mDescViewHolderFactories, activity, viewModel);
    }

    // Scans the factories from the end of the list and returns the first non-null holder
    private <E extends IViewHolderFactory<T, R>, T, R> R make(ArrayList<Pair<Integer, E>> arrayList, Activity activity, T viewModel) {
        Object holder;
        // With three entries, the factory at index 2 is asked first and the one at index 0 last; a
        // factory that returns null passes the model on to the next one.
        for (int i = arrayList.size() - 1; i >= 0; --i) {
            holder = arrayList.get(i).second.makeViewHolder(activity, viewModel);
            if (holder != null) {
                return (R) holder;
            }
        }

        // Reached when the list is empty or every factory returned null, so callers can get null
        // back.
        holder = null;
        return (R) holder;
    }
}

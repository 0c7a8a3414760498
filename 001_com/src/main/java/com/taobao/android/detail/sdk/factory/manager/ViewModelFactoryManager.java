/*
 * Routes view-model construction for detail components to five factory lists: main, widget, bottom
 * bar, desc and container, each kept in priority order by AbsFactoryManager. registerFactory
 * places a factory in one list by its interface type and may attach a validator. The make methods
 * then walk the matching list from the highest priority down and return the first non-null result.
 * Main, widget and bottom-bar lookups share one path that first drops components whose filter
 * condition matches and then consults validators, while desc and container lookups skip both
 * steps. The built-in factories are registered in the static block when the class first
 * initializes.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.protocol.core.DetailConstants;
import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IContainerViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IDescViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.BottomBarViewModelFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.ContainerViewModelFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.DataPresenceValidator;
import com.taobao.android.detail.sdk.factory.viewmodel.DescViewModelFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.MainViewModelFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.WidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.structure.ConditionMatcher;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.main.ComponentModel2;
import com.taobao.android.detail.sdk.vmodel.secondary.SecondaryBaseViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetVModel;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * ViewModel构造工厂管理类。
 */
public class ViewModelFactoryManager extends AbsFactoryManager<IViewModelFactory> {

    protected ArrayList<Pair<Integer, IMainViewModelFactory>> mainFactories;
    protected ArrayList<Pair<Integer, IWidgetViewModelFactory>> widgetFactories;
    protected ArrayList<Pair<Integer, IBottomBarViewModelFactory>> bottomBarFactories;
    /**
     * Validators are keyed by factory instance; only factories with an entry are checked, and any
     * other factory is treated as applicable.
     */
    protected HashMap<IViewModelFactory, IBeforeViewModelValidator> validators;
    protected ArrayList<Pair<Integer, IDescViewModelFactory>> descFactories;
    protected ArrayList<Pair<Integer, IContainerViewModelFactory>> containerFactories;

    static {
        ViewModelFactoryManager manager = getInstance();
        // Only the main factory gets a validator, so DataPresenceValidator gates main view models
        // alone; the other built-ins run unchecked.
        manager.registerFactory(new MainViewModelFactory(), NORM_PRIORITY, new DataPresenceValidator());
        manager.registerFactory(new BottomBarViewModelFactory(), NORM_PRIORITY);
        manager.registerFactory(new WidgetViewModelFactory(), NORM_PRIORITY);
        manager.registerFactory(new DescViewModelFactory(), NORM_PRIORITY);
        manager.registerFactory(new ContainerViewModelFactory(), NORM_PRIORITY);
    }

    private ViewModelFactoryManager() {
        mainFactories = new ArrayList<>();
        widgetFactories = new ArrayList<>();
        bottomBarFactories = new ArrayList<>();
        validators = new HashMap<>();
        descFactories = new ArrayList<>();
        containerFactories = new ArrayList<>();
    }

    //=========================================公开组件工厂对象=========================================

    public static ViewModelFactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void registerFactory(IViewModelFactory factory, int priority) {
        // Same as registering with no validator, which leaves any earlier validator stored for
        // this factory in place.
        registerFactory(factory, priority, null);
    }

    public void registerFactory(IViewModelFactory factory, int priority, IBeforeViewModelValidator validator) {
        // The instanceof chain is checked in this order, so a factory implementing more than one
        // of these interfaces lands only in the first matching list. A factory matching none is
        // added to no list.
        if (factory instanceof IMainViewModelFactory) {
            addFactory((IMainViewModelFactory) factory, priority, mainFactories);
        } else if (factory instanceof IBottomBarViewModelFactory) {
            addFactory((IBottomBarViewModelFactory) factory, priority, bottomBarFactories);
        } else if (factory instanceof IWidgetViewModelFactory) {
            addFactory((IWidgetViewModelFactory) factory, priority, widgetFactories);
        } else if (factory instanceof IDescViewModelFactory) {
            addFactory((IDescViewModelFactory) factory, priority, descFactories);
        } else if (factory instanceof IContainerViewModelFactory) {
            addFactory((IContainerViewModelFactory) factory, priority, containerFactories);
        }

        // The validator is stored even when addFactory skipped the factory as a duplicate, and it
        // replaces any earlier validator for that factory.
        if (validator != null) {
            validators.put(factory, validator);
        }
    }

    public ComponentModel2 makeMainViewModel(ComponentModel component, DetailNodeBundle node) {
        return createMainOrWidgetViewModel(mainFactories, component, node);
    }

    public WidgetVModel makeWidgetViewModel(ComponentModel component, DetailNodeBundle node) {
        // Runs the widget list through the same filter and validator path as makeMainViewModel.
        return (WidgetVModel) createMainOrWidgetViewModel(widgetFactories, component, node);
    }

    public SecondaryBaseViewModel makeBottomBarViewModel(ComponentModel component, DetailNodeBundle node) {
        return (SecondaryBaseViewModel) createMainOrWidgetViewModel(bottomBarFactories, component, node);
    }

    /**
     * Description models get no node, no filter check and no validator.
     */
    public DescViewModel makeDescViewModel(ComponentModel component) {
        return createDescViewModel(descFactories, component);
    }

    /**
     * Asks container factories highest priority first, without filter or validator checks; a null
     * component returns null.
     */
    public ContainerViewModel makeContainerViewModel(ComponentModel component, DetailNodeBundle node) {
        if (component != null) {
            for (int i = containerFactories.size() - 1; i >= 0; i--) {
                ContainerViewModel viewModel = containerFactories.get(i).second.make(component, node);
                if (viewModel != null) {
                    return viewModel;
                }
            }
        }

        return null;
    }

    /**
     * Shared lookup for main, widget and bottom-bar models. Example: registering A at priority 5,
     * then B at 5, then C at 10 gives the list [A, B, C]. C is tried first, then B, then A, and
     * each only if isFactoryApplicable passes.
     */
    private <E extends IViewModelFactory<T>, T extends ComponentModel2> T createMainOrWidgetViewModel(ArrayList<Pair<Integer, E>> factories,
                                                                                                      ComponentModel component, DetailNodeBundle node) {
        if (component == null) {
            return null;
        }

        // A non-empty filter whose condition matches against node.root hides the component
        // entirely. node is dereferenced only here, so it must be non-null whenever a filter is
        // set.
        if (!TextUtils.isEmpty(component.filter) && ConditionMatcher.isMeetCondition(DetailConstants.getApplication(),
                component.filter, node.root)) {
            return null;
        }

        E factory;
        T vModel;

        for (int i = factories.size() - 1; i >= 0; i--) {
            factory = factories.get(i).second;
            if (isFactoryApplicable(factory, component, node)) {
                vModel = factory.make(component, node);
                // A null result falls through to the next lower-priority factory instead of ending
                // the search.
                if (vModel != null) {
                    return vModel;
                }
            }
        }

        return null;
    }

    private DescViewModel createDescViewModel(ArrayList<Pair<Integer, IDescViewModelFactory>> factories, ComponentModel component) {
        if (component != null) {
            IDescViewModelFactory factory;
            DescViewModel vModel;

            for (int i = factories.size() - 1; i >= 0; i--) {
                factory = factories.get(i).second;
                // Desc factories always receive a null node, so they must build from the component
                // alone.
                vModel = factory.make(component, null);
                if (vModel != null) {
                    return vModel;
                }
            }
        }

        return null;
    }

    private boolean isFactoryApplicable(IViewModelFactory factory, ComponentModel component,
                                        DetailNodeBundle node) {
        boolean isValid = false;

        if (component != null) {
            // With no validators registered at all, every factory is applicable without a map
            // lookup.
            if (validators.isEmpty()) {
                isValid = true;
            } else {
                IBeforeViewModelValidator validator = validators.get(factory);
                // A factory without its own validator passes; otherwise the validator sees the
                // component key and the node.
                isValid = (validator == null || validator.isValid(component.key, node));
            }
        }

        return isValid;
    }

    //===========================================视图构造工厂管理实例===========================================

    private static class InstanceHolder {
        /**
         * Created once, on first access to InstanceHolder through getInstance.
         */
        private static final ViewModelFactoryManager instance = new ViewModelFactoryManager();
    }
}

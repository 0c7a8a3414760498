/*
 * Turns a ComponentModel into a view model for one area: main, widget, bottom bar, description or
 * container. Each factory goes into one priority list according to the interface it implements.
 * Each make method scans its list from the highest priority down and returns the first non-null
 * result. Main, widget and bottom-bar lookups first drop components whose filter condition holds,
 * then skip factories whose registered validator rejects the key. The singleton's static
 * initializer registers the built-in factories, all at normal priority, with a validator only on
 * the main factory.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.text.TextUtils;
import android.util.Pair;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.factory.base.IBeforeViewModelValidator;
import com.taobao.android.detail.sdk.factory.base.IBottomBarViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IContainerViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IDescViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IMainViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IViewModelFactory;
import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.factory.impl.BeforeViewModelValidatorImpl;
import com.taobao.android.detail.sdk.factory.impl.BottomBarFactoryImpl;
import com.taobao.android.detail.sdk.factory.impl.ContainerFactoryImpl;
import com.taobao.android.detail.sdk.factory.impl.DescFactoryImpl;
import com.taobao.android.detail.sdk.factory.impl.MainViewModelFactory;
import com.taobao.android.detail.sdk.factory.impl.WidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.structure.ConditionEvaluator;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.main.ComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.BaseComponentViewModel;

import java.util.ArrayList;
import java.util.HashMap;

public class ViewModelFactoryManager extends AbsFactoryManager<IViewModelFactory> {

    /**
     * Each list is kept ascending by priority through addFactory, and lookups scan from the end.
     */
    protected ArrayList<Pair<Integer, IMainViewModelFactory>> mainFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IWidgetViewModelFactory>> widgetFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IBottomBarViewModelFactory>> bottomBarFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IDescViewModelFactory>> descFactories = new ArrayList<>();
    protected ArrayList<Pair<Integer, IContainerViewModelFactory>> containerFactories = new ArrayList<>();
    /**
     * Keyed by factory instance; a factory with no entry is never blocked by a validator.
     */
    protected HashMap<IViewModelFactory, IBeforeViewModelValidator> validators = new HashMap<>();

    private ViewModelFactoryManager() {
    }

    private static class InstanceHolder {
        private final static ViewModelFactoryManager instance = new ViewModelFactoryManager();
    }

    static {
        ViewModelFactoryManager instance = ViewModelFactoryManager.getInstance();
        // The main factory is the only built-in factory given a validator, so only main lookups
        // are pre-checked by key at startup.
        instance.registerFactory(new MainViewModelFactory(), NORM_PRIORITY, new BeforeViewModelValidatorImpl());
        instance.registerFactory(new BottomBarFactoryImpl(), NORM_PRIORITY);
        instance.registerFactory(new WidgetViewModelFactory(), NORM_PRIORITY);
        instance.registerFactory(new DescFactoryImpl(), NORM_PRIORITY);
        instance.registerFactory(new ContainerFactoryImpl(), NORM_PRIORITY);
    }

    public static ViewModelFactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void registerFactory(IViewModelFactory factory, int priority) {
        registerFactory(factory, priority, null);
    }

    /**
     * A factory goes into exactly one list, the first match in this order, so one implementing
     * both the bottom-bar and widget interfaces lands only in bottomBarFactories. A factory
     * matching none of the five interfaces joins no list, yet its validator is still stored. A
     * duplicate factory is ignored by addFactory, but a validator passed with it replaces the old
     * one.
     */
    public void registerFactory(IViewModelFactory factory, int priority, IBeforeViewModelValidator validator) {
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
        if (validator != null) {
            validators.put(factory, validator);
        }
    }

    public ComponentViewModel makeMainViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return pickViewModel(mainFactories, componentModel, nodeBundle);
    }

    public WidgetViewModel makeWidgetViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return pickViewModel(widgetFactories, componentModel, nodeBundle);
    }

    public BaseComponentViewModel makeBottomBarViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        return pickViewModel(bottomBarFactories, componentModel, nodeBundle);
    }

    /**
     * Description models take no NodeBundle and skip both the filter check and the validators.
     */
    public BaseDesc makeDescViewModel(ComponentModel componentModel) {
        return pickDescViewModel(descFactories, componentModel);
    }

    /**
     * Scans the container list like pickViewModel does, but without the filter condition or
     * validators.
     */
    public ContainerViewModel makeContainerViewModel(ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel == null) {
            return null;
        }
        ContainerViewModel viewModel;
        for (int i = containerFactories.size() - 1; i >= 0; i--) {
            IContainerViewModelFactory factory = containerFactories.get(i).second;
            viewModel = factory.make(componentModel, nodeBundle);
            if (viewModel != null) {
                return viewModel;
            }
        }
        return null;
    }

    /**
     * Shared lookup for the main, widget and bottom-bar lists; T ties each list's factory type to
     * the returned model type.
     */
    private <E extends IViewModelFactory<T>, T extends ComponentViewModel> T pickViewModel(ArrayList<Pair<Integer, E>> factories,
                                                                                           ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel == null) {
            return null;
        }
        // A non-empty filter is a hide rule: when ConditionEvaluator reports it met against
        // nodeBundle.root, the component gets no view model at all. nodeBundle is dereferenced
        // here, so it must be non-null whenever filter is set.
        if (!TextUtils.isEmpty(componentModel.filter)
                && ConditionEvaluator.isMeetCondition(CommonUtils.getApplication(), componentModel.filter, nodeBundle.root)) {
            return null;
        }
        // Highest priority first: with priorities 5 and 8, the factory at 8 is asked first. The
        // one at 5 is asked only if the 8 is rejected by its validator or returns null.
        for (int i = factories.size() - 1; i >= 0; i--) {
            E factory = factories.get(i).second;
            if (isFactoryValid(factory, componentModel, nodeBundle)) {
                T t = factory.make(componentModel, nodeBundle);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /**
     * Passes a null NodeBundle to every description factory, so implementations must not depend on
     * it.
     */
    private BaseDesc pickDescViewModel(ArrayList<Pair<Integer, IDescViewModelFactory>> factories,
                                                                                           ComponentModel componentModel) {
        if (componentModel == null) {
            return null;
        }
        for (int i = factories.size() - 1; i >= 0; i--) {
            IDescViewModelFactory factory = factories.get(i).second;
            BaseDesc t = factory.make(componentModel, null);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /**
     * Decides whether one factory may be asked for this component; a null model is never passed
     * on.
     */
    private boolean isFactoryValid(IViewModelFactory factory, ComponentModel componentModel, NodeBundle nodeBundle) {
        if (componentModel == null) {
            return false;
        }
        // With no validators registered at all, every factory passes without a map lookup.
        if (validators.isEmpty()) {
            return true;
        } else {
            //如果验证器不为空, 将具体某个工厂验证器可能为空, 为空就无需验证
            IBeforeViewModelValidator validator = validators.get(factory);
            // Validators see only the key and the bundle, not the rest of the ComponentModel.
            return validator == null || validator.isValid(componentModel.key, nodeBundle);
        }
    }
}

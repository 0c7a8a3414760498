/*
 * Builds widget-level view models by resolving the component key to a view type through ViewTypes
 * and constructing the matching WidgetViewModel subclass. It returns null for anything it does not
 * recognise. ViewModelFactoryManager registers it at normal priority without a validator and tries
 * it among the widget factories.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IWidgetViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewTypes;
import com.taobao.android.detail.sdk.vmodel.banner.SliderViewModel;
import com.taobao.android.detail.sdk.vmodel.bottombar.BottomBarPresaleViewModel;
import com.taobao.android.detail.sdk.vmodel.main.BrandModel;
import com.taobao.android.detail.sdk.vmodel.main.SysButtonViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.WidgetViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.CountdownModel;
import com.taobao.android.detail.sdk.vmodel.widget.GradientModel;
import com.taobao.android.detail.sdk.vmodel.widget.HotActivityViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.ItemTitleViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.SeckillModel;
import com.taobao.android.detail.sdk.vmodel.widget.ShareModel;
import com.taobao.android.detail.sdk.vmodel.widget.SimpleComponentViewModel;
import com.taobao.android.detail.sdk.vmodel.widget.TimerModel;

public class WidgetViewModelFactory implements IWidgetViewModelFactory {
    /**
     * Uses the same guard order as the main factory: null model, then empty key, then type lookup.
     * Only the twelve listed type values produce a result.
     */
    @Override
    public WidgetViewModel make(ComponentModel componentModel, NodeBundle nodeBundle) {
        // Typed WidgetViewModel despite its name, so every case must build a WidgetViewModel
        // subtype, including classes drawn from the main, banner and bottombar packages.
        WidgetViewModel componentViewModel = null;
        if (componentModel == null) {
            return null;
        }
        String key = componentModel.key;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        int vType = ViewTypes.getViewTypeByKey(key);
        switch (vType) {
            case 10001:
                componentViewModel = new SysButtonViewModel(componentModel, nodeBundle);
                break;
            case 20003:
                componentViewModel = new SeckillModel(componentModel, nodeBundle);
                break;
            case 20008:
                componentViewModel = new TimerModel(componentModel, nodeBundle);
                break;
            case 20013:
                componentViewModel = new CountdownModel(componentModel, nodeBundle);
                break;
            case 20014:
                componentViewModel = new HotActivityViewModel(componentModel, nodeBundle);
                break;
            case 20015:
                componentViewModel = new BottomBarPresaleViewModel(componentModel, nodeBundle);
                break;
            case 20004:
                componentViewModel = new SliderViewModel(componentModel, nodeBundle);
                break;
            // Two type values share one branch: a key resolving to either 20017 or 20020 yields a
            // GradientModel, the only fall-through in this switch.
            case 20017:
            case 20020:
                componentViewModel = new GradientModel(componentModel, nodeBundle);
                break;
            case 20016:
                componentViewModel = new ShareModel(componentModel, nodeBundle);
                break;
            case 20018:
                componentViewModel = new ItemTitleViewModel(componentModel, nodeBundle);
                break;
            case 48001:
                componentViewModel = new BrandModel(componentModel, nodeBundle);
                break;
        }

        // Null here tells the manager to try the next widget factory; there is no default case.
        return componentViewModel;
    }
}

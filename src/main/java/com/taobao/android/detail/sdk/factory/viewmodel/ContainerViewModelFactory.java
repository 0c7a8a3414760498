/*
 * Maps a component's type string to a container view model. ViewTypeKeys turns the type into an
 * integer view type, and each known value selects one container class, built from the component
 * and the node bundle. A null component or bundle, an empty type, or a view type with no case all
 * yield null, so callers receive either a matching container or nothing.
 */
package com.taobao.android.detail.sdk.factory.viewmodel;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IContainerViewModelFactory;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.vmodel.ViewTypeKeys;
import com.taobao.android.detail.sdk.vmodel.container.BottomBarContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.ContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.DescContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.FeaturesContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.MainContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.MainRateContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.container.TopBarContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.recommend.HomeRecommendContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.recommend.RecommendListViewModel;
import com.taobao.android.detail.sdk.vmodel.recommend.SpringBackContainerViewModel;
import com.taobao.android.detail.sdk.vmodel.recommend.SpringBackRecommendContainerViewModel;

public class ContainerViewModelFactory implements IContainerViewModelFactory {

    @Override
    public ContainerViewModel make(ComponentModel model, DetailNodeBundle nodeBundle) {
        // Starts as null so that every path matching no case returns null.
        ContainerViewModel viewModel = null;
        if (model == null || nodeBundle == null) {
            return viewModel;
        }

        if (!TextUtils.isEmpty(model.type)) {
            // The switch is keyed on model.type, whereas DescViewModelFactory uses model.key. Each
            // case value must equal what ViewTypeKeys returns for the corresponding type string.
            switch (ViewTypeKeys.getViewTypeByKey(model.type)) {

                // The cases are not in numeric order. Order has no effect, because every case ends
                // in break and there is no default.
                case 21006:
                    viewModel = new MainContainerViewModel(model, nodeBundle);
                    break;
                case 21008:
                    viewModel = new FeaturesContainerViewModel(model, nodeBundle);
                    break;
                case 21009:
                    viewModel = new BottomBarContainerViewModel(model, nodeBundle);
                    break;
                case 30020:
                    viewModel = new DescContainerViewModel(model, nodeBundle);
                    break;
                case 21010:
                    viewModel = new MainRateContainerViewModel(model, nodeBundle);
                    break;
                // 35034 also appears in DescViewModelFactory, where it builds a SelectViewModel.
                // The two switches are independent, so the same number yields a different class
                // depending on which factory handles the component.
                case 35034:
                    viewModel = new TopBarContainerViewModel(model, nodeBundle);
                    break;
                case 21004:
                    viewModel = new HomeRecommendContainerViewModel(model, nodeBundle);
                    break;
                case 21005:
                    viewModel = new RecommendListViewModel(model, nodeBundle);
                    break;
                case 21003:
                    viewModel = new SpringBackContainerViewModel(model, nodeBundle);
                    break;
                case 21002:
                    viewModel = new SpringBackRecommendContainerViewModel(model, nodeBundle);
                    break;
            }
        }
        // Example: a component whose type maps to 21009 gets a BottomBarContainerViewModel; a type
        // mapping to any unlisted value returns null.
        return viewModel;
    }
}

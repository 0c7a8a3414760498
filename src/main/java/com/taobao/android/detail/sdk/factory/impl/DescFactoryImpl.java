/*
 * Turns a component model into a description view model by converting its key to a numeric view
 * type with ViewTypes.getViewTypeByKey and switching on that number. Each recognised code
 * constructs a new instance of one class from the model alone. A null model, a null or empty key,
 * or an unrecognised code yields null, so callers must handle a null result.
 */
package com.taobao.android.detail.sdk.factory.impl;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.factory.base.IDescViewModelFactory;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.ViewTypes;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.CouponDesc;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35012;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35013;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35018;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35019;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35020;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35021;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35022;
import com.taobao.android.detail.sdk.vmodel.desc.FullTextViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.NBVideoModel;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35027;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35028;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35031;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35032;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35033;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35034;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35035;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35040;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel35041;
import com.taobao.android.detail.sdk.vmodel.desc.DivisionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ImageViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.ItemInfoViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.NamedPositionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicListViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.QualityViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.RatioPicViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SectionViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.SizeChartViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.TipViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.TitleBarDesc;
import com.taobao.android.detail.sdk.vmodel.desc.TitlePicViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.extra.ExtraDescViewModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;

/**
 * Builds description-area view models keyed by model.key. nodeBundle is never read, so it may be
 * null here, unlike in ContainerFactoryImpl.
 */
public class DescFactoryImpl implements IDescViewModelFactory {
    @Override
    public BaseDesc make(ComponentModel model, NodeBundle nodeBundle) {
        // This early return keeps the key read below from dereferencing a missing model.
        if (model == null) {
            return null;
        }
        // This reads key, not type. A model with only a type set returns null.
        final String key = model.key;
        // TextUtils.isEmpty treats both null and the empty string as empty, so either one returns
        // null before the key is looked up.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // The code comes solely from this key lookup. The switch below inspects nothing else on
        // the model, so the chosen class depends only on what getViewTypeByKey returns for the
        // key.
        final int viewType = ViewTypes.getViewTypeByKey(key);
        // Each listed code maps to exactly one class. To support a new description view model, add
        // a case here. Unlisted codes, such as 35005, 35006, 35025 and 35030, fall to the default
        // and return null.
        switch (viewType) {
            // For example, a key that ViewTypes maps to 35001 returns a new PicListViewModel
            // wrapping this model. A fresh object is built on every call, and nothing here is
            // cached or reused.
            case 35001:
                return new PicListViewModel(model);
            case 35002:
                return new DivisionViewModel(model);
            case 35003:
                return new SectionViewModel(model);
            case 35004:
                return new TipViewModel(model);
            case 35007:
                return new ItemInfoViewModel(model);
            case 35008:
                return new CouponDesc(model);
            case 35009:
                return new TitleBarDesc(model);
            case 35010:
                return new NamedPositionViewModel(model);
            case 35011:
                return new RatioPicViewModel(model);
            case 35012:
                return new DescViewModel35012(model);
            case 35013:
                return new DescViewModel35013(model);
            case 35014:
                return new SizeChartViewModel(model);
            case 35015:
                return new ContentListViewModel(model);
            case 35016:
                return new TitlePicViewModel(model);
            case 35017:
                return new ImageViewModel(model);
            case 35018:
                return new DescViewModel35018(model);
            case 35019:
                return new DescViewModel35019(model);
            case 35020:
                return new DescViewModel35020(model);
            case 35021:
                return new DescViewModel35021(model);
            case 35022:
                return new DescViewModel35022(model);
            case 35023:
                return new FullTextViewModel(model);
            case 35024:
                return new NBVideoModel(model);
            case 35026:
                return new QualityViewModel(model);
            case 35027:
                return new DescViewModel35027(model);
            case 35028:
                return new DescViewModel35028(model);
            case 35029:
                return new ExtraDescViewModel(model);
            case 35031:
                return new DescViewModel35031(model);
            case 35032:
                return new DescViewModel35032(model);
            case 35033:
                return new DescViewModel35033(model);
            // This code also appears in ContainerFactoryImpl, where it builds
            // ContainerViewModel35034. Which class comes back depends on the factory the caller
            // uses.
            case 35034:
                return new DescViewModel35034(model);
            case 35035:
                return new DescViewModel35035(model);
            case 35040:
                return new DescViewModel35040(model);
            case 35041:
                return new DescViewModel35041(model);
            // This is the only code outside the 35xxx range here, and it builds a MainViewModel.
            case 90001:
                // Because the method returns BaseDesc, MainViewModel must be assignable to
                // BaseDesc for this line to compile, like every other class constructed in this
                // switch.
                return new MainViewModel(model);
            default:
                // The default case uses break, not return, so control leaves the switch and
                // reaches the final return. Any new case must end in return, because without one
                // Java falls through into the case that follows it.
                break;
        }
        // Reached only from the default branch, since every listed case returns directly.
        return null;
    }
}

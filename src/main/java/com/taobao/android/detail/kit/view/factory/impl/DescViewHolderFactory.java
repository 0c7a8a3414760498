/*
 * Maps each description-section view model to the view holder that renders it. makeViewHolder
 * switches on the model's integer type code and constructs a fresh holder bound to the given
 * activity. Nothing is cached, so two calls for the same model yield two separate holders. Codes
 * not listed fall through to default and yield null, which callers must handle.
 */
package com.taobao.android.detail.kit.view.factory.impl;

import android.app.Activity;

import com.taobao.android.detail.kit.view.factory.base.IDescViewHolderFactory;
import com.taobao.android.detail.kit.view.holder.desc.AbstractDescHolder;
import com.taobao.android.detail.kit.view.holder.desc.CompositeContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.CouponViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.CustomModuleHolder;
import com.taobao.android.detail.kit.view.holder.desc.DividerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.DivisionTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.FullTextViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.GoodsMatchingViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.HotAreaViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ImageWithTitleViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ItemInfo2ViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ItemInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ModelWearHolder;
import com.taobao.android.detail.kit.view.holder.desc.NBVideoViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.OffLineStoreHolder;
import com.taobao.android.detail.kit.view.holder.desc.PackingListViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.PicContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.PicFor3DViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.PictureJumperViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ProductInfoViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.QualityViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ScrollableContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.ServiceViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.SizeChartViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.SkuBarViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.SplitableContainerViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.T3DViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.UserTalkViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.VesselViewHolder;
import com.taobao.android.detail.kit.view.holder.desc.WeexViewHolder;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;

/**
 * 详描工厂实现
 *
 */
public class DescViewHolderFactory implements IDescViewHolderFactory {

    @Override
    public AbstractDescHolder<? extends BaseDesc> makeViewHolder(Activity context, BaseDesc data) {
        // Stays null unless a case below matches, so a null return is the only sign of an
        // unsupported type code.
        AbstractDescHolder<? extends BaseDesc> result = null;
        // There is no null guard here, unlike the main and widget factories, so a null data throws
        // a NullPointerException at this call instead of returning null.
        switch (data.getViewModelType()) {
            // Case order has no effect because each branch ends in break; for example, a model
            // reporting 35009 gets a DivisionTitleViewHolder and one reporting 35011 gets a
            // PictureJumperViewHolder, wherever those cases sit in the list.
            case 35009:
                result = new DivisionTitleViewHolder(context);
                break;
            case 35011:
                result = new PictureJumperViewHolder(context);
                break;
            case 35007:
                result = new ItemInfoViewHolder(context);
                break;
            case 35012:
                result = new ItemInfo2ViewHolder(context);
                break;
            case 35013:
                result = new GoodsMatchingViewHolder(context);
                break;
            case 35014:
                result = new SizeChartViewHolder(context);
                break;
            case 35015:
                result = new ProductInfoViewHolder(context);
                break;
            case 35016:
                result = new ImageWithTitleViewHolder(context);
                break;
            case 35017:
                result = new PicContainerViewHolder(context);
                break;
            case 35018:
                result = new PackingListViewHolder(context);
                break;
            case 35019:
                result = new HotAreaViewHolder(context);
                break;
            case 35020:
                result = new ModelWearHolder(context);
                break;
            case 35021:
                result = new ServiceViewHolder(context);
                break;
            case 35022:
                result = new CustomModuleHolder(context);
                break;
            case 35023:
                result = new FullTextViewHolder(context);
                break;
            case 35024:
                result = new NBVideoViewHolder(context);
                break;
            case 35026:
                result = new QualityViewHolder(context);
                break;
            // 35010 is listed out of numeric order but behaves like any other case: it is the only
            // code that yields a SkuBarViewHolder.
            case 35010:
                result = new SkuBarViewHolder(context);
                break;
            case 35028:
                result = new DividerViewHolder(context);
                break;
            case 35029:
                result = new PicFor3DViewHolder(context);
                break;
            case 35031:
                result = new UserTalkViewHolder(context);
                break;
            case 35008:
                result = new CouponViewHolder(context);
                break;
            // Codes 35002 to 35004 select the three container holders; gaps in the numbering, such
            // as 35001, 35005, 35006, 35025, 35027 and 35030, match no case and return null.
            case 35003:
                result = new SplitableContainerViewHolder(context);
                break;
            case 35004:
                result = new CompositeContainerViewHolder(context);
                break;
            case 35002:
                result = new ScrollableContainerViewHolder(context);
                break;
            case 35032:
                result = new OffLineStoreHolder(context);
                break;
            case 35033:
                result = new T3DViewHolder(context);
                break;
            // The same code 35034 is also handled by MainViewHolderFactory, where it yields a
            // MainWeexViewHolder instead, so which holder a caller gets depends on which factory
            // it routes the model to.
            case 35034:
                result = new WeexViewHolder(context);
                break;
            case 35035:
                result = new VesselViewHolder(context);
                break;
            // Unknown codes leave result null rather than throwing.
            default:
                break;
        }
        // Returned with a wildcard type, so the caller learns only that the holder accepts some
        // BaseDesc subtype, not which one.
        return result;
    }
}

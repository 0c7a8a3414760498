/*
 * Handles taps on the fragment's item list by sorting each position into either a brand row or an
 * item row, working from the fragment's list view, adapter and flags held in this$0. Brand rows
 * lie after the list headers and the adapter's day-and-night rows. A brand with a banner opens its
 * acturl with the tracking spm. A brand without one expands the full brand list. Item rows open
 * either the item's own URL or the item-detail route with ids and tracking data in a bundle.
 */
package com.taobao.ju.android.ui.item;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.taobao.ju.android.ResourceIds;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.converter.BundleConverter;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.ui.item.adapter.ItemAdapterFactory;
import com.taobao.ju.track.builder.TrackBuilder;

import java.util.HashMap;
import java.util.Map;

class BaseItemListClickListener implements AdapterView.OnItemClickListener {

    final BaseJuItemListFragment this$0;

    BaseItemListClickListener(BaseJuItemListFragment basejuitemlistfragment) {
        this$0 = basejuitemlistfragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        if (this$0.mListView == null) {
            return;
        }
        int headerCount = this$0.mListView.getHeaderViewsCount();
        int dayAndNightCount = this$0.mAdapter.getDayAndNightCount();
        // For example, 1 header, 2 day-and-night rows and 3 brands give brandStart 3 and brandEnd
        // 5. With no brands, brandEnd is brandStart - 1, so no position falls in the range.
        int brandStart = dayAndNightCount + headerCount;
        int brandEnd = brandStart + this$0.mAdapter.getBrandCount()-1;
        BrandModel brandmodel;
        if (adapterView != null && position >= brandStart && position <= brandEnd) {
            // The adapter's indexes exclude list headers but include the day-and-night rows, so
            // only headerCount is subtracted.
            brandmodel = (BrandModel) this$0.mAdapter.getItem(position - headerCount);
            if (brandmodel != null) {
                if (!TextUtils.isEmpty(brandmodel.juBanner)) {
                    // The click is tracked even when acturl is empty, in which case nothing is
                    // opened.
                    TrackBuilder trackbuilder = this$0.addUTBrandListClickPoint(view, position - brandStart, brandmodel, false);
                    if (!TextUtils.isEmpty(brandmodel.acturl)) {
                        Map params = new HashMap();
                        params.put(ParamType.PARAM_SPM_URL.getName(), trackbuilder.getSpm());
                        JuNavigator.from(this$0.getActivity()).withExtras(BundleConverter.convert(params)).toUri(brandmodel.acturl);
                    }
                } else if (!this$0.mIsloadingBrandData) {
                    // A brand without a banner acts as a "show all" row. The loading flag blocks
                    // repeated expansion while brand data is still being fetched.
                    this$0.addUTBrandListClickPoint(view, position - brandStart, brandmodel, true);
                    this$0.mAdapter.onLoadMoreItemClicked(view);
                    this$0.mAdapter.setShowAllBrand(true);
                    this$0.mAdapter.notifyDataSetChanged();
                }
            }
        } else if (this$0.mAdapterType != ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG || adapterView == null) {
            // Item rows are handled here unless the adapter is TWO_COLUMN_BIG. Calls that pass a
            // null AdapterView are still handled here.
            JuItemSummary item;
            if (adapterView != null) {
                item = (JuItemSummary) adapterView.getItemAtPosition(position);
                if(brandEnd>=brandStart){
                	// 存在品牌项时，以品牌项结束位置计算偏移
                	position-=brandEnd;
                }else {
                	// For example, 1 header and 2 day-and-night rows turn list position 3 into
                	// item index 0.
                	position = position - headerCount - dayAndNightCount;
				}
            } else {
                // 未传入AdapterView时，从View的tag中取item
                item = (JuItemSummary) view.getTag(ResourceIds.StringIds.jhs_item_tag);
            }
            if (item != null) {
                // The tracking point is recorded before navigating, and its spm is passed on to
                // the detail page.
                TrackBuilder trackbuilder1 = this$0.addUTListClickPoint(view, item, position);
                // A non-empty juItemUrl takes priority over the generic item-detail route.
                if (item.extend != null && !TextUtils.isEmpty(item.extend.juItemUrl)) {
                    JuNavigator.from(this$0.getActivity()).toUri(item.extend.juItemUrl);
                } else {
                    // Each id is stored as null when baseinfo is missing, so the bundle always has
                    // the same keys.
                    Bundle bundle = new Bundle();
                    String value;
                    if (item.baseinfo != null) {
                        value = item.baseinfo.juId;
                    } else {
                        value = null;
                    }
                    bundle.putString("ju_id", value);
                    if (item.baseinfo != null) {
                        value = item.baseinfo.itemId;
                    } else {
                        value = null;
                    }
                    bundle.putString("item_id", value);
                    bundle.putString(ParamType.PARAM_SPM_URL.getName(), trackbuilder1.getSpm());
                    if (item.baseinfo != null) {
                        value = item.baseinfo.sellerId;
                    } else {
                        value = null;
                    }
                    bundle.putString(ParamType.PARAM_SELLER_ID.getName(), value);
                    
                    bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(),UserTrack.updateNextAndGetSerializableDetailExposeParams(item.trackParams));
                    JuNavigator.from(this$0.getActivity()).withExtras(bundle).toUri("jhs://go/ju/item_detail");
                }
            }
        }
    }
}

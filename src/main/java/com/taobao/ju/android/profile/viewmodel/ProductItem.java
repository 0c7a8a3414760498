/*
 * Wraps one ItemInfo for a product list. It decides whether the dacu icon shows, gives left or
 * right spacing by parity, and opens the item's detail page on selection.
 */
package com.taobao.ju.android.profile.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.profile.adapter.BindingRecyclerAdapter;
import com.taobao.ju.android.profile.R2;
import com.taobao.ju.android.profile.model.ItemPage;

public class ProductItem implements BindingRecyclerAdapter.IRecycleItem {
    public ObservableField<ItemPage.ItemInfo> item = new ObservableField<ItemPage.ItemInfo>();
    public ObservableInt isVisible = new ObservableInt();

    private Context context;
    /**
     * Caller-supplied index whose parity, together with position, picks which side gets spacing.
     */
    private int index;

    public ProductItem(Context context, ItemPage.ItemInfo itemInfo, int index) {
        this.context = context;
        this.index = index;
        item.set(itemInfo);

        // TextUtils.isEmpty already covers null; the icon shows only for a non-empty dacuIconUrl.
        if (itemInfo.dacuIconUrl == null || TextUtils.isEmpty(itemInfo.dacuIconUrl)) {
            isVisible.set(View.GONE);
        } else {
            isVisible.set(View.VISIBLE);
        }
    }

    @Override
    public int getItemType() {
        return R2.layout.jhs_profile_item;
    }

    @Override
    public int getSpanSize(int position) {
        return position / 2;
    }

    @Override
    public void getItemOffsets(int position, Rect rect) {
        // Every item gets 10 at the bottom and 5 on one side: right when index and position share
        // parity, left otherwise. Example: index 0 and position 4 set right; index 1 and position
        // 4 set left.
        rect.set(0, 0, 0, 10);
        // 根据index的奇偶决定左右间距

        int mod = index % 2;
        if (mod == 0) {
            if (position % 2 == 0) {
                rect.right = 5;
            }
            if (position % 2 == 1) {
                rect.left = 5;
            }
        }
        if (mod == 1) {
            if (position % 2 == 1) {
                rect.right = 5;
            }
            if (position % 2 == 0) {
                rect.left = 5;
            }
        }
    }

    public void onSelect(int position) {
        Bundle bundle = new Bundle();
        // The same bundle, holding the id and an spm ending in the position, is passed both as
        // extras and to toDetail.
        bundle.putString("item_id", String.valueOf(item.get().itemId));
        bundle.putString(ParamType.PARAM_SPM_URL.getName(), "a240c.7662946.item." + position);
        JuNavigator.from(context).withExtras(bundle).toDetail(item.get().itemId + "", bundle);
    }
}

// Stand-in for the detail kit's ShopPromotionFragment (outside code that nobody holds): a float panel listing the shop's promotions.
package com.taobao.android.detail.kit.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.taobao.android.detail.sdk.model.node.ResourceNode;

import java.util.ArrayList;
import java.util.List;

public class ShopPromotionFragment extends FloatFragment {
    public String itemId;
    public String sellerId;
    public String shopId;
    private List<?> promotions;

    public static void startFragment(FragmentActivity activity, String title, List<?> promotions) {
        startFragment(activity, title, promotions, null, null, null);
    }

    public static void startFragment(FragmentActivity activity, String title, List<?> promotions, String itemId, String sellerId, String shopId) {
        ShopPromotionFragment fragment = new ShopPromotionFragment();
        Bundle args = new Bundle();
        args.putString("titleTextView", title);
        fragment.setArguments(args);
        fragment.promotions = promotions;
        fragment.itemId = itemId;
        fragment.sellerId = sellerId;
        fragment.shopId = shopId;
        FloatFragment.startFragment(activity, fragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        queryData();
        return view;
    }

    /** One line a promotion: its label, then its texts. */
    @Override
    protected void queryData() {
        List<String> lines = new ArrayList<>();
        if (promotions != null) {
            for (Object item : promotions) {
                if (item instanceof ResourceNode.ShopPromotion) {
                    ResourceNode.ShopPromotion promotion = (ResourceNode.ShopPromotion) item;
                    StringBuilder line = new StringBuilder(promotion.iconText == null ? "" : promotion.iconText);
                    if (promotion.content != null) {
                        for (String text : promotion.content) {
                            line.append(' ').append(text);
                        }
                    }
                    lines.add(line.toString().trim());
                } else if (item != null) {
                    lines.add(item.toString());
                }
            }
        }
        lvData.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, lines));
    }
}

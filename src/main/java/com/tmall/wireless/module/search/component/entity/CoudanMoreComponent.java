/*
 * Shows an icon, a text and a more button built from JSON. bindView inflates the layout once and
 * wires the button to CoudanMoreClickListener. bindData fills the views and parses the discount
 * list that the button later sends. bindView must run before bindData, because bindData writes to
 * the views that bindView looks up.
 */
package com.tmall.wireless.module.search.component.entity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.searchResult.componet.Discount;
import com.tmall.wireless.module.search.ui.TMSearchImageView;

import java.util.List;

public class CoudanMoreComponent extends AbstractComponent {
    public static final String TXT = "text";
    public static final String ICON_IMG = "icon";
    public static final String MORE_DATA = "moreData";

    TMSearchImageView iconView;
    TextView titleView;
    Button moreButton;

    List<Discount> discounts;

    @Override
    public View bindView(Context context, ITMUIEventListener listener) {
        // Later calls return the view inflated the first time, and the listener passed on those
        // calls is ignored.
        if (super.mContentView != null) {
            return super.mContentView;
        }
        super.bindView(context, listener);
        super.mContentView = LayoutInflater.from(mContext).inflate(R.layout.tm_search_coudan_select_more_layout, null);

        iconView = ((TMSearchImageView) super.mContentView.findViewById(R.id.tm_search_coudan_icon));
        titleView = ((TextView) super.mContentView.findViewById(R.id.tm_search_coudan_txt));
        moreButton = ((Button) super.mContentView.findViewById(R.id.tm_search_coudan_select_more));
        moreButton.setOnClickListener(new CoudanMoreClickListener(this, listener));
        return super.mContentView;
    }

    @Override
    public int bindData(JSONObject paramJSONObject) {
        if (paramJSONObject != null) {
            if (paramJSONObject.containsKey(ICON_IMG)) {
                iconView.setImageUrl(paramJSONObject.getString(ICON_IMG));
            }
            if (paramJSONObject.containsKey(TXT)) {
                titleView.setText(paramJSONObject.getString(TXT));
            }
            if (paramJSONObject.containsKey(MORE_DATA)) {
                // The moreData value is read as a string and parsed into a list of Discount
                // objects.
                discounts = JSON.parseArray(paramJSONObject.getString(MORE_DATA), Discount.class);
            }
            // When the JSON lacks moreData, discounts keeps its earlier value, so the button stays
            // visible if an earlier bind filled the list.
            if (discounts == null || discounts.size() == 0) {
                moreButton.setVisibility(View.GONE);
            } else {
                moreButton.setVisibility(View.VISIBLE);
            }
            // Returns 1 when data was bound; null input returns 0 and leaves the views unchanged.
            return 1;
        }
        return 0;
    }
}

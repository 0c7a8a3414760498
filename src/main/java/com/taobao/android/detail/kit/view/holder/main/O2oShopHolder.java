/*
 * Shows one store card for a POI model. bindData does not fill the views itself; it asks the model
 * to load data with this holder as the listener. The card is created GONE and stays hidden until
 * onSuccess fills in the name, the address, an optional distance or per-price line and an optional
 * action label, and then reveals it. Empty results and both failure callbacks hide the root again.
 * Taps on the action label or elsewhere on the card log a click and post a URL navigation event,
 * with the URLs read from the bound model's poiData rather than from the loaded result.
 */
package com.taobao.android.detail.kit.view.holder.main;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.basic.UrlNavigationEvent;
import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.vmodel.main.PoiVModel;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventCenter;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * O2O门店详细信息holder
 */
public class O2oShopHolder extends DetailViewHolder<PoiVModel> implements View.OnClickListener, MtopRequestListener<QueryO2OData> {
    private TextView nameView;
    private TextView locationView;
    private TextView actionView;
    private TextView infoView;

    public O2oShopHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        View v = null;
        // An existing root is returned as is, so child lookups and click listeners are set up only
        // once.
        if (rootView != null) {
            v = rootView;
        } else {
            v = View.inflate(context, R.layout.detail_vh_o2o, null);
            nameView = (TextView) v.findViewById(R.id.tv_o2o_shop_name);
            locationView = (TextView) v.findViewById(R.id.tv_o2o_location);
            actionView = (TextView) v.findViewById(R.id.tv_o2o_action);
            infoView = (TextView) v.findViewById(R.id.tv_o2o_shop_info);
            v.setOnClickListener(this);
            actionView.setOnClickListener(this);
            // Starts hidden so nothing is shown before a successful load.
            v.setVisibility(View.GONE);
        }
        return v;
    }

    @Override
    protected void bindData(PoiVModel model) {
        // Results arrive later through the onSuccess, onFailure and onSystemFailure callbacks
        // below.
        model.load(context, this);
    }

    @Override
    public void onSuccess(QueryO2OData data) {
        if (data == null || data.model == null) {
            hasTrackData();
            return;
        }
        nameView.setText(TextUtils.isEmpty(data.model.getString("name")) ? "" : data.model.getString("name"));
        locationView.setText(TextUtils.isEmpty(data.model.getString("address")) ? "" : data.model.getString("address"));
        // Resets the name width limit on each result; it is narrowed to 10 ems only when an info
        // line is shown beside the name.
        nameView.setMaxEms(100);
        // Distance wins over per-price when both flags are set; with neither flag, infoView is not
        // touched.
        if (data.model.getBoolean("distanceEnabled")) {
            nameView.setMaxEms(10);
            infoView.setText(data.model.getString("distanceText"));
            infoView.setTextColor(infoView.getContext().getResources().getColor(R.color.detail_9));
        } else if (data.model.getBoolean("perPriceEnabled")) {
            nameView.setMaxEms(10);
            infoView.setText(data.model.getString("perPriceText"));
            infoView.setTextColor(infoView.getContext().getResources().getColor(R.color.detail_theme_color));
        }

        if (data.model.getBoolean("enterEnabled")) {
            actionView.setVisibility(View.VISIBLE);
            // An empty enterText falls back to the see-more string resource.
            actionView.setText(TextUtils.isEmpty(data.model.getString("enterText")) ? actionView.getContext().getResources().getString(R.string.detail_desc_see_more) : data.model.getString("enterText"));
        } else {
            actionView.setVisibility(View.GONE);
        }
        // The card is revealed only after every field has been set.
        rootView.setVisibility(View.VISIBLE);
    }

    /**
     * Used for empty data and both failure callbacks. The root is hidden, keeping its children for
     * a later response, only when the root is a ViewGroup.
     */
    private void hasTrackData() {
        if (rootView instanceof ViewGroup) {
            rootView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(MtopResponse response) {
        hasTrackData();
    }

    @Override
    public void onSystemFailure(MtopResponse response) {
        hasTrackData();
    }

    @Override
    public void onClick(View v) {
        // Taps before the bound model has poiData content do nothing, not even tracking.
        if (data == null || data.poiData == null || data.poiData.model == null) {
            return;
        }
        ActionTracker.trackClickO2OView(context);
        // The action label opens enterUrl; a tap anywhere else on the card opens poiUrl.
        if (v.getId() == R.id.tv_o2o_action) {
            UrlNavigationEvent event = new UrlNavigationEvent(data.poiData.model.getString("enterUrl"));
            EventCenter.post(context, event);
        } else {
            UrlNavigationEvent event = new UrlNavigationEvent(data.poiData.model.getString("poiUrl"));
            EventCenter.post(context, event);
        }
    }
}

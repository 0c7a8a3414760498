/*
 * Shows a nearby-store card for the item, which stays hidden until store data arrives
 * asynchronously. fillData hands this holder to the view model's load call as the request
 * listener. onSuccess fills in name, address, at most one distance or per-price line and an
 * optional action button, then reveals the card. A null response, a failure or a system failure
 * goes to handleError instead. Clicks on the card or the action button read URLs from the view
 * model's poiData and post an OpenUrlEvent.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.kit.R;
import com.taobao.tao.sku.profile.PathTracker;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.sdk.event.basic.OpenUrlEvent;
import com.taobao.android.detail.sdk.request.o2o.QueryO2OData;
import com.taobao.android.detail.sdk.vmodel.o2o.O2OViewModel;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.android.trade.event.EventCenter;

import mtopsdk.mtop.domain.MtopResponse;

public class O2OViewHolder extends DetailViewHolder<O2OViewModel> implements View.OnClickListener, MtopRequestListener<QueryO2OData> {

    private TextView tvShopName;
    private TextView tvShopLocation;
    private TextView tvShopAction;
    private TextView tvShopInfo;

    public O2OViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        View contentView;
        // An existing content view is returned as is, so the child lookups and click listeners are
        // set up only once.
        if ( mContentView != null ){
            contentView = mContentView;
        } else {
            contentView = View.inflate(context, R.layout.detail_vh_o2o, null);
            tvShopName = (TextView)contentView.findViewById(R.id.tv_o2o_shop_name);
            tvShopLocation = (TextView)contentView.findViewById(R.id.tv_o2o_location);
            tvShopAction = (TextView)contentView.findViewById(R.id.tv_o2o_action);
            tvShopInfo = (TextView)contentView.findViewById(R.id.tv_o2o_shop_info);
            contentView.setOnClickListener(this);
            tvShopAction.setOnClickListener(this);
            // Starts hidden so nothing shows before a successful response.
            contentView.setVisibility(View.GONE);
        }
        return contentView;
    }

    @Override
    protected void fillData(O2OViewModel viewObject) {
        // Binding only starts the request; the views change later, in onSuccess or in one of the
        // failure callbacks.
        viewObject.load(mContext, this);
    }

    @Override
    public void onSuccess(QueryO2OData queryO2OData) {
        // A response without a model is handled the same way as a failed request.
        if ( null == queryO2OData || null == queryO2OData.model ){
            handleError();
            return;
        }

        // Missing or empty name and address fields become empty strings.
        tvShopName.setText(TextUtils.isEmpty(queryO2OData.model.getString("name"))?"":queryO2OData.model.getString("name"));
        tvShopLocation.setText(TextUtils.isEmpty(queryO2OData.model.getString("address"))?"":queryO2OData.model.getString("address"));
        // The limit is reset to 100 ems on every response, then narrowed to 10 ems when distance
        // or per-price text is shown.
        tvShopName.setMaxEms(100);
        // Distance takes precedence: per-price text is used only when distance is disabled, and
        // each uses its own colour.
        if ( queryO2OData.model.getBoolean("distanceEnabled") ){
            tvShopName.setMaxEms(10);
            tvShopInfo.setText(queryO2OData.model.getString("distanceText"));
            tvShopInfo.setTextColor(tvShopInfo.getContext().getResources().getColor(R.color.detail_9));
        } else if ( queryO2OData.model.getBoolean("perPriceEnabled") ){
            tvShopName.setMaxEms(10);
            tvShopInfo.setText(queryO2OData.model.getString("perPriceText"));
            tvShopInfo.setTextColor(tvShopInfo.getContext().getResources().getColor(R.color.detail_theme_color));
        }
        // The action button appears only when enterEnabled is true. When enterText is empty, the
        // see-more string is used as its label.
        if ( queryO2OData.model.getBoolean("enterEnabled") ){
            tvShopAction.setVisibility(View.VISIBLE);
            tvShopAction.setText(TextUtils.isEmpty(queryO2OData.model.getString("enterText"))
                    ? tvShopAction.getContext().getResources().getString(R.string.detail_desc_see_more)
                    : queryO2OData.model.getString("enterText"));
        } else {
            tvShopAction.setVisibility(View.GONE);
        }
        mContentView.setVisibility(View.VISIBLE);
    }

    /**
     * The view is hidden, keeping its children for a later response, only when the content view
     * is a ViewGroup.
     */
    private void handleError(){
        if ( mContentView instanceof ViewGroup ){
            mContentView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFailure(MtopResponse mtopResponse) {
        handleError();
    }

    @Override
    public void onSystemFailure(MtopResponse mtopResponse) {
        handleError();
    }

    @Override
    public void onClick(View view) {
        // Clicks do nothing until poiData and its model are present on the view model. They are
        // read from the view model, not from the response passed to onSuccess.
        if ( mViewModel == null || mViewModel.poiData == null || mViewModel.poiData.model == null ){
            return;
        }
        PathTracker.trackClickO2OView(mContext);
        // The action button opens enterUrl, and a click anywhere else on the card opens poiUrl;
        // both are tracked first.
        if ( view.getId() == R.id.tv_o2o_action ){ // 查看更多
            OpenUrlEvent urlEvent = new OpenUrlEvent(mViewModel.poiData.model.getString("enterUrl"));
            EventCenter.post(mContext, urlEvent);
        } else { // 跳转到门店
            OpenUrlEvent urlEvent = new OpenUrlEvent(mViewModel.poiData.model.getString("poiUrl"));
            EventCenter.post(mContext, urlEvent);
        }
    }
}

/*
 * Shows the placeholder row for an empty cart. It chooses the two message texts from the engine's
 * cart source and shows a go-to-homepage button only when the bound model carries a non-empty URL.
 * bindData stores that URL in a field and wires or unwires the button. onClick later reads the
 * same field, opens the URL through NaviRouter and posts a tracking event. The holder is its own
 * click listener, so onClick must check the view id.
 */
package com.alibaba.android.cart.kit.holder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.cart.kit.R;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.model.EmptyModel;
import com.alibaba.android.cart.kit.protocol.navi.NaviRouter;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTracker;

public class EmptyViewHolder extends ViewHolder implements View.OnClickListener {

    private View emptyView;

    /**
     * Set on every non-null bind, and read by onClick, which holds no model of its own.
     */
    private String url;

    public static final IViewHolderFactory<View, EmptyModel, EmptyViewHolder> FACTORY =
            new IViewHolderFactory<View, EmptyModel, EmptyViewHolder>() {
                @Override
                public EmptyViewHolder create(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine) {
                    return new EmptyViewHolder(context, engine, EmptyModel.class);
                }
            };

    public EmptyViewHolder(@NonNull Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> engine, Class<?> clazz) {
        super(context, engine, clazz, EmptyViewHolder.class);
    }

    @Override
    protected View onCreateView(@Nullable ViewGroup container) {
        // attachToRoot is false; the adapter attaches the inflated row itself.
        return mLayoutInflater.inflate(R.layout.ack_list_item_empty, container, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        emptyView = mRootView.findViewById(R.id.layout_cart_list_no_data);
    }

    @Override
    protected void onBind(Object data) {
        bindData((EmptyModel) data);
    }

    protected void bindData(EmptyModel data) {

        // A null model hides the root view. The non-null branch makes the inner emptyView visible
        // rather than the root.
        if (data == null) {
            mRootView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            String defaultMessage = mContext.getString(R.string.ack_list_no_data_tips);
            String defaultSubMessage = mContext.getString(R.string.ack_list_no_data_sub_tips);

            // The three cross-store cart sources swap both the main and the sub message for their
            // extra variants. Every other source keeps the defaults loaded just above.
            switch (mEngine.getCartFrom()) {
                case DEFAULT_CLIENT_CROSS_STORE:
                case TAOBAO_CLIENT_CROSS_STORE:
                case TSM_NATIVE_TAOBAO_CROSS_STORE:
                    defaultMessage = mContext.getString(R.string.ack_list_no_data_extra_tips);
                    defaultSubMessage = mContext.getString(R.string.ack_list_no_data_extra_sub_tips);
                    break;
                default:
                    break;
            }

            Button btnGoToHp = (Button) mRootView.findViewById(R.id.button_goto_homepage);
            url = data.getUrl();
            // Hiding the button and also clearing its listener means a recycled row keeps no click
            // handling from an earlier model that had a URL.
            if (!TextUtils.isEmpty(url)) {
                btnGoToHp.setVisibility(View.VISIBLE);
                btnGoToHp.setOnClickListener(this);
            } else {
                btnGoToHp.setVisibility(View.GONE);
                btnGoToHp.setOnClickListener(null);
            }

            // These text views are looked up again on every bind rather than cached in
            // onViewCreated.
            TextView noDataTips = (TextView) mRootView.findViewById(R.id.textview_cart_no_data_tips);
            TextView noDataSubTips = (TextView) mRootView.findViewById(R.id.textview_cart_no_data_sub_tips);

            noDataTips.setText(defaultMessage);
            noDataSubTips.setText(defaultSubMessage);
        }
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.button_goto_homepage) {
            // The URL is checked again at click time because the field holds whatever the latest
            // bind stored.
            if (!TextUtils.isEmpty(url)) {
                // The URL is opened first, then the tracking event is posted with the same URL
                // under the "url" key.
                NaviRouter.openUrl(mContext, url, null);
                //埋点上报：
                UserTracker.postEvent(TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_GOTO_HOME_PAGE)
                    .putExtraByKeyValue("url", url)
                    .build());
            }

        }
    }
}

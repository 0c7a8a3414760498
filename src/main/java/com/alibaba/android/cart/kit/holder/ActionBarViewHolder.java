/*
 * Builds the cart header action bar: a back button, a title and an edit/done toggle. The views are
 * looked up in onViewCreated and filled from an ActionBarComponent in bindActionBar, so the view
 * lookup must happen before any bind, or the fields are still null. One click listener serves both
 * buttons. Back closes the hosting Activity. Edit first posts a tracking event chosen by the
 * current EditService editing state, then posts EVENT_BIZ_EDIT_ALL_GOODS so the cart can switch
 * its edit-all mode.
 */
package com.alibaba.android.cart.kit.holder;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.cart.kit.ResourceIds;
import com.alibaba.android.cart.kit.component.ActionBarComponent;
import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.core.EditMode;
import com.alibaba.android.cart.kit.core.EditService;
import com.alibaba.android.cart.kit.core.ICartAdapterView;
import com.alibaba.android.cart.kit.core.IViewHolderFactory;
import com.alibaba.android.cart.kit.core.ViewHolder;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.android.cart.kit.track.TrackEventBuilder;
import com.alibaba.android.cart.kit.track.UserTrackKey;
import com.alibaba.android.cart.kit.track.UserTracker;
import com.taobao.wireless.trade.mcart.sdk.constant.CartFrom;

/**
 * Custom view on the cart header.
 */
public class ActionBarViewHolder extends ViewHolder implements View.OnClickListener {
    /**
     * These three views are assigned only in onViewCreated; bindActionBar and onClick rely on them
     * being set by then.
     */
    protected TextView titleView;
    protected TextView editButton;
    protected TextView backButton;

    /**
     * Copied once from the core at construction time.
     */
    protected CartFrom cartFrom;

    /**
     * A raw factory whose create delegates to createHolder, which always passes
     * ActionBarComponent.class as the component type.
     */
    public static final IViewHolderFactory<View, ActionBarComponent, ActionBarViewHolder> FACTORY
        = new IViewHolderFactory() {
        @Override
        public ViewHolder create(Context context, BaseCartCore cartCore) {
            return createHolder(context, cartCore);
        }

        public ActionBarViewHolder createHolder(Context context, BaseCartCore<?, ? extends ICartAdapterView<?>> cartCore) {
            return new ActionBarViewHolder(context, cartCore, ActionBarComponent.class);
        }
    };

    @Override
    protected void onBind(Object component) {
        // The unchecked cast throws ClassCastException if any component other than an
        // ActionBarComponent is bound.
        bindActionBar((ActionBarComponent) component);
    }

    public ActionBarViewHolder(Context context, BaseCartCore cartCore, Class componentClass) {
        super(context, cartCore, componentClass, ActionBarViewHolder.class);
        // cartCore must be non-null here, because getCartFrom is called on it right away.
        this.cartFrom = cartCore.getCartFrom();
    }

    @Override
    public View onCreateView(@Nullable ViewGroup parent) {
        // With attachToRoot false, the layout is returned detached; parent may be null and is only
        // used for layout params.
        return mLayoutInflater.inflate(ResourceIds.LayoutRes.ack_header_actionbar_view, parent, false);
    }

    @Override
    protected void onViewCreated(@NonNull View view) {
        backButton = (TextView) view.findViewById(ResourceIds.IdRes.button_back);
        // The back button is shown and clickable only when comesFromTSM is true; otherwise its
        // listener is also cleared, so the hidden button can never fire.
        if (mEngine.comesFromTSM()) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(this);
        } else {
            backButton.setVisibility(View.GONE);
            backButton.setOnClickListener(null);
        }

        titleView = (TextView) view.findViewById(ResourceIds.IdRes.textview_title);
        editButton = (TextView) view.findViewById(ResourceIds.IdRes.button_edit);
        editButton.setOnClickListener(this);
    }

    protected void bindActionBar(ActionBarComponent actionBarComponent) {
        // Only EditMode.NON gives the "edit" label; every other mode shows "done".
        if (actionBarComponent.getEditMode() == EditMode.NON) {
            editButton.setText(ResourceIds.StringRes.ack_text_edit);
        } else {
            editButton.setText(ResourceIds.StringRes.ack_text_done);
        }

        // A goods count of zero or less hides the edit button, so an empty cart cannot enter edit
        // mode from here.
        if (actionBarComponent.getGoodsNum() > 0) {
            editButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
        }

        // A null or empty title leaves the text the view already had, either the layout default or
        // an earlier binding.
        if (!TextUtils.isEmpty(actionBarComponent.getTitle())) {
            titleView.setText(actionBarComponent.getTitle());
        }
    }

    @Override
    public void onClick(View v) {
        // Branching on the clicked view's id lets one listener handle both buttons; clicks from
        // any other id are ignored.
        if (v.getId() == ResourceIds.IdRes.button_back) {
            //TSM环境下才可能出现
            if (mContext instanceof Activity) {
                ((Activity)mContext).finish();
            }
        } else if (v.getId() == ResourceIds.IdRes.button_edit) {
            // The tracking key is chosen from mIsEditing before the edit event is posted, so it
            // describes the state being left. For example, true (editing) logs
            // UT_ACTIONBAR_EDIT_ALL_UNCHECK.
            if (mEngine != null) {
                if (mEngine.getService(EditService.class).mIsEditing) {
                    //标明编辑完成
                    UserTracker.postEvent(
                        TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_ACTIONBAR_EDIT_ALL_UNCHECK)
                            .build());
                } else {
                    //标明编辑
                    UserTracker.postEvent(
                        TrackEventBuilder.PageBuilder.page(mEngine, UserTrackKey.UT_ACTIONBAR_EDIT_ALL_CHECKED)
                            .build());
                }
            }

            // The toggle event is posted after the tracking branch and outside the null check on
            // mEngine.
            mEventCenter.postEvent(
                CartEvent.Builder.of(CartEventType.EVENT_BIZ_EDIT_ALL_GOODS, mEngine)
                    .build());
        }
    }
}

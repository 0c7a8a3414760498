/*
 * Binds one goods item in the recycler grid. Construction creates a GoodsItemViewHolder controller
 * that renders the cell, finds the child views and sizes the cell from ItemSizes. setupData
 * reports a list load for TodayRecyclerAdapter, passes the item to the controller and sets up a
 * preview icon behind a feature switch. bindItemAction attaches a GoodsClickListener, which calls
 * back into addUTClickPoint to build and send the click tracking params. onRecycled clears the
 * four image URLs.
 */
package com.taobao.ju.android.ui.item.recycler.viewholder;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.feature.FeatureManager;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.ui.item.recycler.GoodsItemViewHolder;
import com.taobao.ju.android.ui.item.recycler.adapter.TodayRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.base.BaseViewStyle;
import com.taobao.ju.android.ui.item.recycler.layout.ItemSizes;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.verify.Verifier;

import java.util.List;

public class GoodsViewHolder extends BaseRecyclerViewHolder<JuItemSummary> {
    RelativeLayout mItemRoot;
    JuImageView mBusinessIcon;
    JuImageView mEventIcon;
    JuImageView mJuItemView;
    JuImageView mTitleIconView;
    private View.OnClickListener mPreviewButtonClickedListener;
    View mPreviewIcon;
    /**
     * Renders the item's content; both setupData and setViewStyle delegate to it.
     */
    private GoodsItemViewHolder mController;

    public GoodsViewHolder(final BaseRecyclerAdapter outerHandler, View targetView) {
        super(outerHandler, targetView);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        mController = new GoodsItemViewHolder(outerHandler.getContext(), outerHandler, targetView);
        // initLayoutParams reads mItemRoot and mJuItemView, so findView has to run first.
        findView(targetView);
        initLayoutParams();
    }

    /**
     * Sizes the cell to ItemSizes' width and height and makes the product image a square as wide
     * as the item; for example, an item width of 360 gives a 360 by 360 image. The cast requires
     * the root's layout params to be GridLayoutManager params.
     */
    private void initLayoutParams() {
        int itemWidth = ItemSizes.getItemWidth(getContext());

        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) mItemRoot.getLayoutParams();
        params.width = itemWidth;
        params.height = ItemSizes.getItemHeight(getContext());
        mItemRoot.setLayoutParams(params);

        RelativeLayout.LayoutParams ivParams = (RelativeLayout.LayoutParams)mJuItemView.getLayoutParams();
        ivParams.height = itemWidth;
        ivParams.width = itemWidth;
        mJuItemView.setLayoutParams(ivParams);
    }

    private void findView(View targetView) {
        mItemRoot = (RelativeLayout)targetView.findViewById(R.id.jhs_rlytItem);
        mTitleIconView = (JuImageView)targetView.findViewById(R.id.jhs_title_icon);
        mJuItemView = (JuImageView)targetView.findViewById(R.id.jhs_ivJuItem);
        mBusinessIcon = (JuImageView)targetView.findViewById(R.id.jhs_business_icon);
        mEventIcon = (JuImageView)targetView.findViewById(R.id.jhs_event_icon);
        // The preview icon stays a plain View because only its tags, visibility and click listener
        // are set.
        mPreviewIcon = targetView.findViewById(R.id.jhs_preview_icon);
    }

    @Override
    public void setupData(BaseRecyclerAdapter outerHandler, JuItemSummary data, int positionInDataset) {
        // A null item leaves the cell as it was, with no tracking and no controller update.
        if(null != data){
            addUTListLoadPoint(outerHandler, data);

            mController.setData(data, positionInDataset);

            setupPreviewIcon(data, positionInDataset);
        }
    }

    private void setupPreviewIcon(JuItemSummary data, int positionInDataset) {
        // support preview fragment
        List<?> jhsPreviewDataModels = null;
        if(data.extend != null)
            jhsPreviewDataModels = data.extend.pics;
        // The icon carries the item as its default tag and the position under its own key.
        mPreviewIcon.setTag(data);
        mPreviewIcon.setTag(R.string.jhs_list_item_position_tag, positionInDataset);
        // The tip dialog is offered while the feature is on and its dialog has not yet been shown.
        // The cast requires the holder's context to be a FragmentActivity.
        boolean hasPreviewFeatureNow = FeatureManager.getInstance().featureEnabled("feature_preview_pic");
        if(hasPreviewFeatureNow && !FeatureManager.getInstance().featureDialogShowd)
            FeatureManager.getInstance().showFeatureTipDialogIfNeeded(((FragmentActivity)getContext()).getSupportFragmentManager());
        // Shown only with at least two preview pictures and the feature on, so zero or one
        // picture, or extend being null, hides the icon.
        if(jhsPreviewDataModels != null && jhsPreviewDataModels.size() > 1 && hasPreviewFeatureNow) {
            setupPreviewClickedListener();
            mPreviewIcon.setOnClickListener(mPreviewButtonClickedListener);
            mPreviewIcon.setVisibility(View.VISIBLE);
        } else {
            mPreviewIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItemAction(View targetView,
                                  final BaseRecyclerAdapter outerHandler, final JuItemSummary data, final int positionInDataset) {
        // A new listener for each bind captures that bind's item and position, so a recycled
        // holder does not report an earlier item.
        targetView.setOnClickListener(new GoodsClickListener(this, outerHandler, data, targetView, positionInDataset));
    }

    @Override
    public void onRecycled() {
        // Clearing the URLs means a reused cell starts with none of the previous item's images
        // set.
        mJuItemView.setImageUrl(null);
        mBusinessIcon.setImageUrl(null);
        mEventIcon.setImageUrl(null);
        mTitleIconView.setImageUrl(null);

    }

    /**
     * Creates the preview listener once per holder and reuses it on later binds.
     */
    private void setupPreviewClickedListener() {
        if (mPreviewButtonClickedListener == null)
            mPreviewButtonClickedListener = new GoodsPreviewClickListener(this);
    }

    private void addUTListLoadPoint(BaseRecyclerAdapter outerHandler, JuItemSummary data) {
        // Only TodayRecyclerAdapter reports list load points; other adapters skip this step.
        if(outerHandler instanceof TodayRecyclerAdapter)
            ((TodayRecyclerAdapter)outerHandler).addUTListLoadPoint(itemView, data);
    }

    /**
     * Sends a click event only when a builder was made, and returns the builder either way so
     * callers can read its spm.
     */
    final JParamBuilder addUTClickPoint(UTCtrlParam utCtrlParam, View view, BaseRecyclerAdapter outerHandler, JuItemSummary data, String itemId, String juId, int adapterPosition, String action) {
        JParamBuilder trackParamBuilder = createUTParamBuilder(utCtrlParam, outerHandler, data, itemId, juId, adapterPosition, action);
        if(trackParamBuilder != null) {
            TrackFacade.click(view, trackParamBuilder);
        }
        return trackParamBuilder;
    }

    private JParamBuilder createUTParamBuilder(UTCtrlParam utCtrlParam, BaseRecyclerAdapter outerHandler, JuItemSummary data, String itemId, String juId, int adapterPosition, String action) {
        // Taken from the adapter's arguments and passed as is, even when null.
        Integer pageIndexInViewPager = outerHandler.getArgumentsAs("positionInViewPager", Integer.class);
        int positionInAdapter = adapterPosition;
        if(outerHandler instanceof TodayRecyclerAdapter) {
            // For TodayRecyclerAdapter the position is counted among goods only, after headers,
            // brand cells and brand-more cells. For example, adapter position 7 with 1 header, 4
            // brands and 1 more cell gives 1.
            positionInAdapter = adapterPosition - outerHandler.getHeaderViewsCount() - ((TodayRecyclerAdapter)outerHandler).getBrandDataSize() - ((TodayRecyclerAdapter)outerHandler).getBrandMoreSize();
        }
        String categoryName = outerHandler.getArgumentsAs("categoryName", String.class);
        JParamBuilder trackParamBuilder = JParamBuilder
                .make(utCtrlParam)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                .add(ParamType.PARAM_JU_ID.getName(), juId)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), data.mixType)
                .add(ParamType.PARAM_PAGER_POS.getName(), pageIndexInViewPager)
                .add(ParamType.PARAM_POS.getName(), positionInAdapter)
                .add(ParamType.PARAM_TAG.getName(), data.extend != null ? data.extend.fwType : null)
                .add(TrackFacade.updateNextAndGetClickParams(data.trackParams));
        // Only preview clicks pass an action, which GoodsClickListener sets to "toDetail".
        if(action != null)
            trackParamBuilder.add(ParamType.PARAM_ACTION.getName(), action);
        return trackParamBuilder.setAsPreSpm();
    }

    @Override
    public void setViewStyle(BaseViewStyle baseViewStyle) {
        // The base class gets the style first, then the controller if it exists.
        super.setViewStyle(baseViewStyle);
        if (mController != null)
            mController.setViewStyle(baseViewStyle);
    }

}

/*
 * Shows a SKU image gallery as a horizontal RecyclerView pager. It hides the index and indicator
 * views, uses a fixed square container and spaces pages with a separator decoration.
 * customContainerView installs SkuGalleryLayoutManager, whose startSmoothScroll swaps any
 * requested scroller for MagicSmoothScroller, so each smooth scroll travels a fixed extra
 * distance. switchToState moves the neighbours of the current page in and out of a private
 * Recycler: shrink detaches them into its scrap, and extend reattaches views taken from it and
 * then clears it. getViewHolder creates that Recycler, so it must run before switchToState.
 */
package com.taobao.android.detail.kit.container.biz;

import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.subitem.SubItemLayout;
import com.taobao.android.detail.protocol.adapter.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

public class SkuGalleryViewModel extends GalleryViewModel {

    /**
     * State codes accepted by switchToState; any other value makes it return without changing
     * anything.
     */
    public static final int SKU_GALLERY_STATE_EXTEND = 101;
    public static final int SKU_GALLERY_STATE_SHRINK = 201;

    /**
     * smooth 滚动时对 dx 额外补偿的偏移量
     */
    static final int MAGIC_SMOOTH_OFFSET = SubItemLayout.LEFT_PADDING - DetailConstants.getSize(7);

    /**
     * Holds the neighbour views detached by a shrink until the next extend; it stays null until
     * getViewHolder runs.
     */
    private RecyclerView.Recycler mRecycler;

    public SkuGalleryViewModel(Context context) {
        super(context);
    }


    @Override
    public SubItemViewHolder getViewHolder() {

        SubItemViewHolder holder = super.getViewHolder();
        // RecyclerView.Recycler is an inner class, so it is created through the gallery instance.
        // Each getViewHolder call makes a new one and drops any views scrapped into the previous
        // one.
        mRecycler = mGalleyView.new Recycler();

        return holder;
    }


    @Override
    protected SkuUtils getUtils() {
        return new SkuUtils();
    }

    @Override
    protected void customContainerView(RelativeLayout container) {

        container.findViewById(ResourceIds.id.detail_main_gallery_mask).setVisibility(View.GONE);
        // Both views are hidden here and again in bindModel, so they stay hidden in this variant
        // after every bind.
        mIndexView.setVisibility(View.GONE);
        if (mIndicatorBar != null) {
            mIndicatorBar.setVisibility(View.GONE);
        }

        mGalleyView.setTriggerOffset(0.15f);
        mGalleyView.setFlingFactor(0.25f);
        mGalleyView.setSinglePageFling(true);

        mGalleyView.addItemDecoration(new SkuGallerySeparator(mContext, 0));

        SkuGalleryLayoutManager layoutManager = new SkuGalleryLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGalleyView.setLayoutManager(layoutManager);

    }

    @Override
    public void bindModel(SubItemModel model) {

        super.bindModel(model);
        // Re-hidden after the base bind, so this variant keeps both views hidden whatever the base
        // binding sets.
        mIndexView.setVisibility(View.GONE);
        if (mIndicatorBar != null) {
            mIndicatorBar.setVisibility(View.GONE);
        }
    }

    public void switchToState(int state) {
        if (state != SKU_GALLERY_STATE_EXTEND && state != SKU_GALLERY_STATE_SHRINK) {
            return;
        }

        // Neighbour positions are bounds-checked against the child model count. With currentPos 0
        // and 3 children, only position 1 is touched.
        int currentPos = mGalleyView.getCurrentPosition();
        int count = mMultiMediaModel.childModels.size();

        RecyclerView.LayoutManager layoutManager = mGalleyView.getLayoutManager();
        if (state == SKU_GALLERY_STATE_SHRINK) {
            if (currentPos - 1 >= 0) {
                View prevView = layoutManager.findViewByPosition(currentPos - 1);
                if (prevView != null) {
                    // findViewByPosition gives null when the neighbour is not laid out, and then
                    // nothing is detached.
                    layoutManager.detachAndScrapView(prevView, mRecycler);
                }
            }

            if (currentPos + 1 < count) {
                View nextView = layoutManager.findViewByPosition(currentPos + 1);
                if (nextView != null) {
                    layoutManager.detachAndScrapView(nextView, mRecycler);
                }
            }

        } else if (state == SKU_GALLERY_STATE_EXTEND) {
            if (currentPos - 1 >= 0) {
                // The neighbour views are requested from the same Recycler that shrink scrapped
                // them into.
                layoutManager.attachView(mRecycler.getViewForPosition(currentPos - 1));
            }

            if (currentPos + 1 < count) {
                layoutManager.attachView(mRecycler.getViewForPosition(currentPos + 1));
            }

            // Empties the Recycler so the next shrink starts from an empty scrap.
            mRecycler.clear();
        }

    }

    public class SkuUtils extends GalleryUtils {
        @Override
        public int getContainerWidth() {
            // Width and height both come from DetailConstants.getSize(250), giving a square
            // container.
            return DetailConstants.getSize(250);
        }

        @Override
        public int getContainerHeight() {
            return DetailConstants.getSize(250);
        }
    }

    public class SkuGalleryLayoutManager extends GalleryLayoutManager {

        public SkuGalleryLayoutManager(Context context) {
            super(context);
        }

        @Override
        public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {

            // Only the target position is carried over from the requested scroller; its other
            // settings are dropped.
            MagicSmoothScroller magicSmoothScroller = new MagicSmoothScroller(SkuGalleryViewModel.this.mContext);
            magicSmoothScroller.setLinearLayoutManager(this);
            magicSmoothScroller.setTargetPosition(smoothScroller.getTargetPosition());

            super.startSmoothScroll(magicSmoothScroller);
        }

    }

    private class MagicSmoothScroller extends LinearSmoothScroller {

        private LinearLayoutManager mLayoutManager;

        public MagicSmoothScroller(Context context) {
            super(context);
        }

        /**
         * Must be called before the scroll starts, because computeScrollVectorForPosition
         * delegates to this manager.
         */
        public void setLinearLayoutManager(LinearLayoutManager layoutManager) {
            mLayoutManager = layoutManager;
        }

        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            super.onTargetFound(targetView, state, action);

            // The base call has already set the dx, dy and duration that bring the target into
            // view. Only a scroll with a duration gets dx pushed further from zero by
            // MAGIC_SMOOTH_OFFSET. With an offset of 20, dx 300 becomes 320, dx -300 becomes -320,
            // and dx 0 stays 0.
            int duration = action.getDuration();
            if (duration > 0) {
                int dx = action.getDx();

                if (dx > 0) {
                    dx += MAGIC_SMOOTH_OFFSET;
                } else if (dx < 0) {
                    dx -= MAGIC_SMOOTH_OFFSET;
                }

                action.setDx(dx);
            }

        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return mLayoutManager.computeScrollVectorForPosition(targetPosition);
        }
    }
}

/*
 * Gallery view model for the SKU view. It hides the mask, index and indicator, uses a square
 * 250-unit container and tightens paging so each fling moves at most one page. Every smooth scroll
 * is replaced by one that overshoots by a fixed offset. switchToState shrinks by scrapping the
 * current page's neighbours into a private recycler and extends by re-attaching them. The recycler
 * is created in getViewHolder, so that method must run first, and a shrink is expected before an
 * extend.
 */
package com.taobao.android.detail.kit.container.biz;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.graphics.PointF;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.taobao.android.detail.kit.container.SubItemViewHolder;
import com.taobao.android.detail.kit.subitem.GalleryItemHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.SubItemModel;

/**
 * 代表大图 Gallery 的 ViewModel
 *
 */
public class SkuGalleryViewModel extends GalleryViewModel {

    /**
     * These are the state codes switchToState accepts; any other value is ignored.
     */
    public static final int SKU_GALLERY_STATE_EXTEND  = 101;
    public static final int SKU_GALLERY_STATE_SHRINK  = 201;    // sku 收缩
    /**
     * Holds neighbour views scrapped during a shrink until an extend re-attaches them and clears
     * it.
     */
    private   RecyclerView.Recycler mRecycler;

    public SkuGalleryViewModel(Context context) {
        super(context);
    }

    @Override
    public SubItemViewHolder getViewHolder() {
        SubItemViewHolder itemViewHolder = super.getViewHolder();
        // This runs after super.getViewHolder(), which must already have set mGalleyView.
        mRecycler = mGalleyView.new Recycler();
        return itemViewHolder;
    }

    @Override
    protected SkuGalleryUtils getUtils() {
        return new SkuGalleryUtils();
    }

    @Override
    protected void customContainerView(RelativeLayout containerView) {
        containerView.findViewById(R.id.detail_main_gallery_mask).setVisibility(View.GONE);
        mIndexView.setVisibility(View.GONE);
        if (mIndicatorBar != null){
            mIndicatorBar.setVisibility(View.GONE);
        }


        // A page turns after a 15% drag, fling velocity is scaled to a quarter, and one fling
        // moves at most one page.
        mGalleyView.setTriggerOffset(0.15f);
        mGalleyView.setFlingFactor(0.25f);
        mGalleyView.setSinglePageFling(true);
        mGalleyView.addItemDecoration(new SkuGallerySeparator(mContext,LinearLayoutManager.HORIZONTAL));
        GalleryLayoutManager layout = new SkuGalleryLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mGalleyView.setLayoutManager(layout);
    }

    @Override
    public void bindModel(SubItemModel subItemModel) {
        super.bindModel(subItemModel);
        // These views are hidden again after the base binding, so they stay hidden whatever it
        // set.
        mIndexView.setVisibility(View.GONE);
        if(mIndicatorBar != null){
            mIndicatorBar.setVisibility(View.GONE);
        }
    }
    /**
     * 切换 sku gallery 的收缩和展开两个态
     */
    public void switchToState(int state){

        if(state == SKU_GALLERY_STATE_EXTEND || state == SKU_GALLERY_STATE_SHRINK){

            // Only position-1 and position+1 are touched, bounded by the child count. With 3
            // children at position 0, only position 1 is affected.
            int position = mGalleyView.getCurrentPosition();
            int count = mMultiMediaModel.childModels.size();
            RecyclerView.LayoutManager layoutManager = mGalleyView.getLayoutManager();
            if(state == SKU_GALLERY_STATE_SHRINK) {
                //把前后两个暂存到 mRecycler
                if(position - 1 >= 0){
                    // A neighbour that is not laid out gives null and is not scrapped; a later
                    // extend still requests it from the recycler.
                    View prevView = layoutManager.findViewByPosition(position - 1);
                    if(prevView != null){
                        layoutManager.detachAndScrapView(prevView,mRecycler);
                    }
                }
                if(position + 1 < count){
                    View nextView = layoutManager.findViewByPosition(position + 1);
                    if(nextView != null){
                        layoutManager.detachAndScrapView(nextView,mRecycler);
                    }
                }
            }else if (state == SKU_GALLERY_STATE_EXTEND){
                //展示前后两个
                if(position - 1 >= 0){
                    // getViewForPosition returns a held scrapped view or obtains one through the
                    // recycler. clear() then drops anything left over.
                    layoutManager.attachView(
                            mRecycler.getViewForPosition(position - 1)
                    );
                }
                if(position + 1 < count){
                    layoutManager.attachView(
                            mRecycler.getViewForPosition(position + 1)
                    );
                }
                mRecycler.clear();
            }
        }
    }

    public class SkuGalleryUtils extends BigPicContext{
        @Override
        public int getContainerHeight() {
            // Both sides use the same getSize(250) value, giving a square container.
            return CommonUtils.getSize(250);
        }

        @Override
        public int getContainerWidth() {
            return CommonUtils.getSize(250);
        }
    }

    public class SkuGalleryLayoutManager extends GalleryLayoutManager{
        public SkuGalleryLayoutManager(Context context) {
            super(context);
        }
        //为smoothScroll换上MagicSmoothScroller

        @Override
        public void startSmoothScroll(RecyclerView.SmoothScroller smoothScroller) {
            // Only the incoming scroller's target position is kept; its own behaviour is
            // discarded.
            MagicSmoothScroller magicSmoothScroller = new MagicSmoothScroller(SkuGalleryViewModel.this.mContext);
            magicSmoothScroller.setLinearLayoutManager(this);
            magicSmoothScroller.setTargetPosition(smoothScroller.getTargetPosition());
            super.startSmoothScroll(magicSmoothScroller);
        }
    }
    /**
     * This is the extra scroll distance: the item holder's left padding minus getSize(7).
     */
    static final int MAGIC_SMOOTH_OFFSET = GalleryItemHolder.LEFT_PADDING - CommonUtils.getSize(7);
    private class MagicSmoothScroller extends LinearSmoothScroller {
        private LinearLayoutManager mLayoutManager;
        public MagicSmoothScroller(Context context) {
            super(context);
        }
        public void setLinearLayoutManager(LinearLayoutManager layoutManager){
            mLayoutManager = layoutManager;
        }
        @Override
        protected void onTargetFound(View targetView, RecyclerView.State state, Action action) {
            super.onTargetFound(targetView, state, action);
            final int dx = action.getDx();
            int finalDx = dx;
            // The offset is applied only when the duration is positive, and it is added away from
            // zero. For example, dx 300 becomes 300+offset, dx -300 becomes -300-offset, and dx 0
            // is unchanged.
            if(action.getDuration() > 0){
                //魔法式修改dx，效果相当于直接smoothScrollBy(dx ± 偏移)
                if(dx > 0){
                    finalDx = dx + MAGIC_SMOOTH_OFFSET;
                }else if (dx < 0){
                    finalDx = dx - MAGIC_SMOOTH_OFFSET;
                }
                action.setDx(finalDx);
            }
        }
        //委托给 LinearLayoutManager
        public PointF computeScrollVectorForPosition(int targetPosition) {
            return mLayoutManager.computeScrollVectorForPosition(targetPosition);
        }
    }
}

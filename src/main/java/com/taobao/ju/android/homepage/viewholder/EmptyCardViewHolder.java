/*
 * Placeholder cards drawn from bundled images. The base constructor sizes the row from a 375-unit
 * design width scaled to the screen, using each subclass's getHeight in those units. It then
 * fetches the subclass's getAsset image with Phenix and sets it as the row background once it
 * loads; bind does nothing.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.phenix.intf.Phenix;
import com.taobao.phenix.intf.event.IPhenixListener;
import com.taobao.phenix.intf.event.SuccPhenixEvent;

public abstract class EmptyCardViewHolder extends BaseViewHolder {
    private final float mHaploidSize;

    public EmptyCardViewHolder(Context context, View itemView) {
        super(context, itemView);
        // Pixels per design unit: on a 1080px-wide screen this is 2.88, so Hot's 200 units become
        // about 576px and the width spans about the full screen.
        mHaploidSize = HardwareUtil.getScreenWidth(context) / 375f;//屏幕宽度(px) / 375
        // getHeight and getAsset are called from this constructor, so overrides must not depend on
        // subclass fields, which are not yet assigned at that point.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams((int) (mHaploidSize * 375), (int) (mHaploidSize * getHeight()));
        layoutParams.bottomMargin = HardwareUtil.dip2px(context, 5);
        itemView.setLayoutParams(layoutParams);
        Phenix.instance().load(getAsset()).succListener(new IPhenixListener<SuccPhenixEvent>() {
            @Override
            public boolean onHappen(SuccPhenixEvent succPhenixEvent) {
                final BitmapDrawable dr = succPhenixEvent.drawable;
                // The background is only replaced when a drawable arrives; until then the row
                // keeps its default background.
                if (dr != null && itemView != null) {
                    itemView.setBackgroundDrawable(dr);
                }
                return false;
            }
        })
                .fetch();
    }

    @Override
    public void bind(Object item, int position) {

    }

    /**
     * Card height in 375-wide design units.
     */
    abstract int getHeight();

    abstract String getAsset();

    public static class Hot extends EmptyCardViewHolder {

        public Hot(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        int getHeight() {
            return 200;
        }

        @Override
        String getAsset() {
            return "asset://juhome/jhs_home_item_hot_default.png";
        }
    }


    public static class BestPrice extends EmptyCardViewHolder {

        public BestPrice(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        int getHeight() {
            return 230;
        }

        @Override
        String getAsset() {
            return "asset://juhome/jhs_home_item_bestprice_default.png";
        }
    }


    public static class QualityLife extends EmptyCardViewHolder {

        public QualityLife(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        int getHeight() {
            return 215;
        }

        @Override
        String getAsset() {
            return "asset://juhome/jhs_home_item_qualitylife_default.png";
        }
    }
}

/*
 * Fades the detail page's action bar as the inner scroll view moves: at the top it is transparent,
 * past the fade distance it is solid, and in between the background alpha rises while the icon
 * alpha falls.
 */
package com.taobao.ju.android.detail;

import com.taobao.ju.android.ui.common.OnScrollChangeListener;

class DetailScrollListener implements OnScrollChangeListener{
    final DetailTopView detailView;

    DetailScrollListener( DetailTopView detailView ){
        this.detailView = detailView;
    }

    @Override
    public void onScrollChanged( int l, int t, int oldl, int oldt ) {
        if( detailView.mCanScrollRange == 0 ) {
            detailView.mCanScrollRange = Math.min( detailView.mScrollView.getCanScrollRange(), detailView.mFocusBarHeight);
        }
        if( t == 0 ){
            // full alpha
            detailView.renderActionBarAlpha();
        }else if( t > 0 && t < detailView.mCanScrollRange ){
            // With range 200 and t 50: alpha 12750/200 = 63, icon alpha 0.8 - 0.25 = 0.55.
            int alpha = t * 255 / detailView.mCanScrollRange;
            detailView.renderActionBar( alpha );
            float imageAlpha = 0.8f - t / (float) detailView.mCanScrollRange;
            detailView.renderActionBarImage( imageAlpha );
        }else if( t >= detailView.mCanScrollRange ){
            detailView.renderActionBarSolid();
        }else{
            detailView.renderActionBar( 0 );
        }
    }
}

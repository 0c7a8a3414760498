/*
 * Handles the image result for a division title's logo. Success does nothing, and failure hides
 * the holder's logo view, so a broken logo takes no space.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class LogoLoadListener implements ImageLoadListener {
    
    final DivisionTitleHolder holder;
    
    LogoLoadListener(DivisionTitleHolder holder){this.holder = holder;}
    
    @Override
    public void onSuccess(ImageResult imageResult) {
    
    }
    
    public void onFailure(ImageResult imageResult) {
        holder.ivLogo.setVisibility(View.GONE);
    }
}

/*
 * Handles taps on the preview image: it first hides the soft keyboard, then passes the view's
 * SkuImageVO tag to the presenter if the tag is a SkuImageVO and a presenter is set.
 */
package com.taobao.tao.sku.view.title;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import android.view.View;

import com.taobao.tao.sku.presenter.title.ITitlePresenter;

class PicClickListener implements View.OnClickListener{
    final SkuTitleViewImpl titleView;
    

    PicClickListener(SkuTitleViewImpl imp) {
        this.titleView = imp;
    }


    @Override
    public void onClick(View view) {
        //隐藏键盘
        
        titleView.hideKeyBoard();
        
        if((view.getTag() instanceof SkuImageVO) && (titleView.presenter != null)){
            SkuImageVO largeImageDTO = (SkuImageVO)view.getTag();
            ((ITitlePresenter)titleView.presenter).onTitlePicClicked(largeImageDTO);
        }
    }
    
}

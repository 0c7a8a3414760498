/*
 * Forwards a click on a view tagged with a TitlePicDto to the owning SkuTitleView's presenter,
 * ignoring clicks with any other tag or when no presenter is set.
 */
package com.taobao.tao.sku.view.title;

import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.tao.sku.entity.dto.TitlePicDto;

class TitlePicClickListener implements OnClickListener {

    final SkuTitleView owner;

    TitlePicClickListener(SkuTitleView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (v.getTag() instanceof TitlePicDto && owner.mPresenter!=null) {
            TitlePicDto dto = (TitlePicDto) v.getTag();
            owner.mPresenter.onTitlePicClicked(dto);
        }
    }
}

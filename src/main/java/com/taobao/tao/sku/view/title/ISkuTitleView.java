/*
 * Setters for the SKU title area's preview image, prices, quantity, subtitle and choice tip, plus
 * requests to open a large image and to close the card.
 */
package com.taobao.tao.sku.view.title;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.bean.TitlePriceVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

public interface ISkuTitleView extends IBaseSkuView {

    public void setPreviewPicUrl(String previewPicUrl, String picDesc);

    public void setPrice(TitlePriceVO price);

    public void setQuantity(String quantity);

    public void setSubTitle(String subTitle, String limitTip);
    
    public void setChoiceTip(String tip);
    
    public void viewLargeImage(SkuImageVO dto);//大图查看
    
    public void dismiss();
}

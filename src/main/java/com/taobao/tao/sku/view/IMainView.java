/*
 * Declares what a main SKU view must do: navigate to cart, recommendations or buy, close, set area
 * text, show a large image, handle actions and finish.
 */
package com.taobao.tao.sku.view;

import com.taobao.tao.sku.entity.dto.SkuImageVO;
import com.taobao.tao.sku.entity.dto.NotifyActionModel;

/**
 * Sku分层的主Fragment
 */
public interface IMainView {
    void naviToCart();
    void naviToRecommend();
    void naviToBuy();
    void requestClose();
    void setArea(String areaTx);
    void viewLargeImage(SkuImageVO largeImageDTO);
    void onAction(NotifyActionModel notifyActionModel);
    void finishSku();//底层处理完毕后，通知上层处理

}

package com.taobao.tao.sku.view.area;

import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.base.IBaseSkuView;

import java.util.List;

/**
 * Operations an area sku view offers: showing the chosen area text and delivery tip, opening the
 * choice list at a level, reporting load errors, popup title toggling and back handling.
 */
public interface IAreaView extends IBaseSkuView {

    void setSelectedArea(String title);
    void showAreasChoice(List<AreaNewItemVO> areaItemvo, int current, AreaNewItemVO area);
    void showGetAllAreaError(String errorStr);
    boolean back();
    void showTitle();
    void dismissTitle();

    void setDeliverTipInfo(String deliverTipInfo);
}

/*
 * Abstract base for cells that embed a page described by the cell's catapult component. Binding
 * finds that component and then calls the three abstract hooks in a fixed order. The first hook
 * gets the page height scaled to the screen. The second gets the business group and the catapult
 * data as a JSON string. The last starts the page load, but only while loadState is INIT or ERROR.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.BaseComponent2;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.CatapultComponent;

/**
 * Catapult通用Holder
 */
public abstract class CatapultCellHolder extends AbsHolder {

    public static final int LOAD_STATE_INIT   = 1;
    public static final int LOAD_STATE_BEGIN  = 2;
    public static final int LOAD_STATE_ERROR  = 3;
    public static final int LOAD_STATE_FINISH = 4;


    /**
     * This class only reads the state, never writes it. Rebinding while the state is BEGIN or
     * FINISH skips the reload.
     */
    protected int loadState = LOAD_STATE_INIT;
    protected OrderCell cell;

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell)data);
    }

    public CatapultCellHolder(Context context) {
        super(context);
    }

    protected boolean bindCell(OrderCell cell) {
        boolean ret = false;
        this.cell = cell;
        if (cell != null && cell.getComponentList() != null) {
            // A component under this tag that is not a CatapultComponent counts as absent, and
            // binding then returns false.
            BaseComponent2 component = cell.getComponent(ComponentType.BIZ, ComponentTag.CATAPULT_DATA);
            CatapultComponent catapultComponent = null;
            if(component != null){
                if (component instanceof CatapultComponent) {
                    catapultComponent = (CatapultComponent) component;
                }
            }
            if (catapultComponent != null) {
                setPageHeight(scaleToScreen(catapultComponent.getPageHeight()));
                // A missing catapult payload reaches setBusinessData as null, not as an empty JSON
                // string.
                String catapultData = catapultComponent.getCatapultData() == null ? null : catapultComponent.getCatapultData().toJSONString();
                setBusinessData(catapultComponent.getBusinessGroup(), catapultData);
                if (loadState == LOAD_STATE_INIT || loadState == LOAD_STATE_ERROR) {
                    loadCatapultPage(catapultComponent.getUrl(), catapultComponent.getUrl(), catapultComponent.getMd5());
                }
                ret = true;
            }
        }
        return ret;
    }

    // 按750宽度的尺寸换算到当前屏幕宽度
    private int scaleToScreen(int oldHeight) {
        // Heights are given for a 750-wide layout. For example, 200 on a 1080-pixel-wide screen
        // becomes (int)(200 × 1.44) = 288. A width of zero or less returns the height unscaled.
        int screenWidth = Tools.screenWidth(mContext);
        if (screenWidth <= 0) {
            return oldHeight;

        } else {
            return (int) (oldHeight * ((float)screenWidth / 750));

        }
    }

    protected abstract void setPageHeight(int pageHeight);
    protected abstract void setBusinessData(String biz, String catapultData);
    protected abstract void loadCatapultPage(String field, String url, String md5);

}

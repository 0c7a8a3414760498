/*
 * Base view holder that renders a catapult data component found in an order cell. Binding looks up
 * the component, scales its page height to the screen, and pushes the height and the JSON data to
 * the subclass. It then asks the subclass to load the template. Subclasses supply the three
 * abstract hooks. loadState starts at LOAD_STATE_INIT and gates template loading, so loadTemplate
 * is requested again only while the state is INIT or ERROR.
 */
package com.taobao.android.order.kit.component.biz;

import android.content.Context;

import com.taobao.android.order.kit.component.holder.CellViewHolder;
import com.taobao.android.order.kit.utils.Tools;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.OrderComponent;
import com.taobao.order.component.biz.CatapultDataComponent;

public abstract class CatapultComponent extends CellViewHolder {

    public static final int LOAD_STATE_INIT = 1;
    public static final int LOAD_STATE_BEGIN = 2;
    public static final int LOAD_STATE_ERROR = 3;
    public static final int LOAD_STATE_FINISH = 4;

    protected OrderCell cell;
    protected int loadState = LOAD_STATE_INIT;
    

    @Override
    protected boolean bindDataInternal(Object data) {
        return bindCell((OrderCell)data);
    }

    public CatapultComponent(Context context) {
        super(context);
    }

    /**
     * 更新catapult view的数据
     * */
    protected abstract void setCatapultData(String businessName, String data);
    /**
     * 设置catapult view的高度
     * */
    protected abstract void setHeight(int height);
    /**
     * 更新catapult view的模板
     * */
    protected abstract void loadTemplate(String name, String url, String md5);

    /**
     * 绑定数据
     * */
    protected boolean bindCell(OrderCell orderCell) {
        boolean isChanged = false;
        // The cell is stored before the checks, so a null or component-less cell still replaces
        // the previous one, and the method returns false.
        this.cell = orderCell;
        if (orderCell == null || orderCell.getComponentList() == null) {
            return isChanged;
        }

        OrderComponent component = orderCell.getComponent(ComponentType.BIZ, ComponentTag.CATAPULT_DATA);
        CatapultDataComponent dataComponent = null;
        if (component != null && component instanceof CatapultDataComponent) {
            dataComponent = (CatapultDataComponent) component;
        }
        if (dataComponent == null) {
            return isChanged;
        }

        int height = dataComponent.getPageHeight();
        // Heights come in units of a 750-wide design and are scaled to the screen width.
        height = scaleToScreen(height);

        setHeight(height);

        String data = dataComponent.getCatapultData() == null ? null : dataComponent.getCatapultData().toJSONString();
        setCatapultData(dataComponent.getBusinessGroup(),data);
        //download template
        if (loadState == LOAD_STATE_INIT || loadState == LOAD_STATE_ERROR) {
            // The url is passed both as the template name and as the url.
            loadTemplate(dataComponent.getUrl(), dataComponent.getUrl(), dataComponent.getMd5());
        }
        // Returns true once the data component is found, even when the load state skips the
        // template request.
        return true;
    }

    private int scaleToScreen(int height) {
        int sW = Tools.screenWidth(mContext);
        if (sW > 0) {
            // For example, a height of 200 on a 1080-pixel-wide screen becomes (int)(200 * 1.44) =
            // 288. A screen width of zero or less returns the height unscaled.
            return (int) (height * (1.0f * sW / 750));
        }
        return height;
    }
    
}

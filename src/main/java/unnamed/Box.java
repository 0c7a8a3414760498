/*
 * Base class for a positioned view box. load records position, size, handler and model and decides
 * whether the box can be shown. showOn attaches boxView to a container with layout params that
 * match the container type. update walks up the father chain until the root re-shows itself in the
 * handler's container. Subclasses create boxView; without it showOn does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.box.extension.ArrayLayout;
import com.taobao.ju.android.common.box.extension.GroupLayout;
import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

public class Box
{
    static int ids = 1;
    /**
     * 生成框的id，超过上限后从1重新开始
     * @return
     */
    public synchronized static int getId()
    {
        // Synchronized on the Box class, so the read and the increment of ids happen as one step
        // across threads.
        if(ids < 1000000)
        {
            return ids++;
        }
        else 
        {
            ids = 1;
            return ids;
        }
    }
    
    public double x, y; // 位置
    public double width, height; // 大小

    public View boxView = null;// Root view of this box
    public JTrackParams trackParams = null;
    
    public Box father;
    public Map dataMap; // 数据
    public BoxHandler handler;// 框适配器
    public BoxModel model; // 框的模型

    public BoxListener getBoxListener()
    {
        return null;
    }
    
    /**
     * 设置当前框的位置、大小、适配器和模型
     * @return 框是否可显示
     */
    public boolean load(double x, double y, double width, double height, BoxHandler handler, BoxModel model)
    {
        if (model == null)
        {
            return false;
        }
        // Fails only when both dimensions are near zero; a box with width 300 and height 0 still
        // loads.
        if (width <= 0.1 && height <= 0.1)
        { // 宽高都近似为0
            return false;
        }
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.handler = handler;
        this.model = model;
        this.dataMap = model.dataMap;
        this.trackParams = model.trackParams;
        // Track params from the data map's "trackParams" entry are merged into those taken from
        // the model, or used alone when the model has none.
        JTrackParams tp = JTrackParams.create(MapUtil.getMap(dataMap, "trackParams"));
        if (this.trackParams != null)
        {
        	if (tp != null)
        	{
        		this.trackParams.putAll(tp);
        	}
        }
        else
        {
        	this.trackParams = tp;
        }
        
        // The fields are already assigned when a hidden box returns false, so callers must go by
        // the result and not by the fields.
        if (this.dataMap != null && isHidden(this.dataMap))
        {
            return false;
        }
        return true;
    }

    private final String HIDDEN_TAG = "hidden";
    private final String HIDDEN_TAG_TRUE = "true";
    private boolean isHidden(Map<String, String> data)
    {
        return HIDDEN_TAG_TRUE.equals(data.get(HIDDEN_TAG));
    }

    /**
     * 将框的视图布局到容器中
     */
    public void showOn(Object view)
    {
        if (boxView == null)
        {
            return;
        }
        
        if (view == null)
        {
            return;
        }
        
        // Detaching removes only this view from the old parent, so the box can be
        // added again below.
        ViewGroup parent = (ViewGroup)boxView.getParent();
        if(parent != null)
        {
            parent.removeView(boxView);
        }
        
        // Only GroupLayout, ArrayLayout and LinearLayout containers are handled; any other view
        // leaves boxView detached. ArrayLayout is tested before the general LinearLayout case, so
        // its height goes through MapUtil.ceilToInt instead of the (int) truncation used
        // elsewhere.
        if (view instanceof GroupLayout)
        {
            RelativeLayout.LayoutParams lps = new RelativeLayout.LayoutParams(
                    (int) width, (int) height);

            lps.leftMargin = (int) x;
            lps.topMargin = (int) y;
            ((GroupLayout)view).addView(boxView, lps);
        }
        else if (view instanceof ArrayLayout)
        {
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    (int) width, MapUtil.ceilToInt(height));

            lps.leftMargin = (int) x;
            lps.topMargin = (int) y;
            ((ArrayLayout)view).addView(boxView, lps);
        }
        else if (view instanceof LinearLayout)
        {
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(
                    (int) width, (int) height);

            lps.leftMargin = (int) x;
            lps.topMargin = (int) y;
            ((LinearLayout)view).addView(boxView, lps);
        }
    }

    public void update(boolean needflush)
    {
        // Non-root boxes forward the call to their father, so only the root box re-attaches to the
        // handler's container.
        if (father != null)
        {
            father.update(needflush);
        }
        else if (handler != null)
        {
            showOn(handler.getContainer());
        }
    }

    /** 释放box对象 */
    public void onDestroy()
    {
        boxView = null;
        dataMap = null;
        father = null;
        handler = null;
        model = null;
    }
}

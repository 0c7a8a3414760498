/*
 * Lays out an ArrayModel's items as a vertical stack of child boxes inside an ArrayLayout. load
 * creates one child per item through BoxManager.createBox, shows each loaded child in the layout
 * and makes this box's height the sum of those children. update(true) re-adds the children in list
 * order, recomputes that sum and passes the update on to the father or the handler's container.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import com.taobao.ju.android.common.box.extension.ArrayLayout;

public class ArrayBox extends GroupBox
{
    @Override
    public boolean load(double x, double y, double width, double height,
            BoxHandler handler, BoxModel model)
    {
        if( !super.load( x, y, width, height, handler, model ) )
        {
            return false;
        }
        ArrayModel arrayModel = (ArrayModel)model;
        
        Context ctx = handler.getContext();
        if (ctx == null)
        {
            return false;
        }
        
        // 装入内容
        ArrayLayout al = new ArrayLayout(ctx);
        al.setOrientation(LinearLayout.VERTICAL);
        boxView = al;
        // super.load stored the passed height; it is reset so the box's height becomes the sum of
        // its loaded children, for example 100 and 60.5 give 160.5. Each child still receives the
        // parameter height, not this field.
        this.height = 0;
        for(ContainerModel.Item block : arrayModel.blocks)
        {
            ArrayModel.ArrayItem  item = (ArrayModel.ArrayItem)block;
            // Items without a model or a model type are skipped and never become children.
            if (item.model == null || item.model.type == null) continue;
            
            Box b = BoxManager.createBox(item.model.type, this);
            if( b != null && b.load( 0, 0, width, height, handler, item.model) )
            {
                b.showOn(boxView);
                this.height += b.height;
                children.add(b);
            }
        }

        return true;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }
    
    @Override
    public void update(boolean needflush)
    {
        if( boxView == null )
        {
            return;
        }
        // 框的大小受内容的影响
        // 逐个重新showOn,将结果累加起来
        if (!needflush)
        {
            super.update(false);
            return;
        }

        ArrayLayout al = (ArrayLayout)boxView;
        al.removeAllViewsInLayout();
        height = 0;
        for (Box box : children)
        {
            box.showOn(boxView);
            height += box.height;
        }
        
        // A zero total keeps needflush true on the way up; otherwise the update travels up with
        // needflush false.
        if (height == 0)
        {
            super.update(true);
        }
        else
        {
            super.update(false);
        }
    }
}

/*
 * Box that owns a list of child boxes; the list is emptied at the start of each load and its boxes
 * are destroyed together with the group.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class GroupBox extends Box
{
    public List<Box> children = new ArrayList<Box>();
    
    @Override
    public boolean load(double x, double y, double width, double height,
            BoxHandler handler, BoxModel model)
    {
        children.clear();
        return super.load(x, y, width, height, handler, model);
    }
    
    @Override
    public void onDestroy()
    {
        // Children are destroyed before the base fields are cleared.
        if (children != null)
        {
            for (Box box : children)
            {
                box.onDestroy();
            }
            
            children.clear();
        }
        super.onDestroy();
    }
}

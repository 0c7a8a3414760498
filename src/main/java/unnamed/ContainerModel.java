/*
 * Adds a list of child items, parsed from the "blocks" array, to a BoxModel. load runs the base
 * load and then hands each block not marked hidden to createItem, which subclasses override. The
 * base version returns null, so a plain ContainerModel keeps no items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ContainerModel extends BoxModel
{
    public static final String TAG = ContainerModel.class.getName();
    public class Item {
       
    };

    private final String hiddenKey = "hidden";
    private final String trueValue = "true";
    public List<Item> blocks = new ArrayList<Item>();

    @Override
    public boolean load(String name, Map modelMap)
    {
        try
        {
            if( !super.load( name, modelMap))
            {
                return false;
            }

            List arr = MapUtil.getList(modelMap, "blocks");
            if (arr != null)
            {    int i = 0;
                for (Object obj : arr)
                {
                    Map data = (Map) obj;
                    // Hidden blocks are skipped without using up an index, while a block whose
                    // createItem returns null still uses one: for [A, hidden B, C], A gets 0 and C
                    // gets 1.
                    if (!trueValue.equals(data.get(hiddenKey))) {
                        Item item = createItem(i, data);
                        if (item != null) {
                            blocks.add(item);
                        }
                        i++;
                    }
                }
            }
            
        }
        catch (Exception e)
        {
            // A non-Map entry throws ClassCastException and ends up here; items added before it
            // stay in blocks.
            LogUtil2.logError(TAG, e);
            return false;
        }
        
        return true;
    }

    protected  Item createItem(int i, Map data)
    {
        return null;
    }

    @Override
    public  boolean equals(Object obj)
    {
        if (!(obj instanceof ContainerModel)) {
            return false;
        }
        else if (!super.equals(obj))
        {
            return false;
        }
       
        // Checks only that each of this model's items appears in the other's list, using
        // Item.equals.
        List<Item> subModels = ((ContainerModel)obj).blocks;
        Iterator<Item> iterator = blocks.iterator();
        while (iterator.hasNext())
        {
            Item subModel = iterator.next();
            if (!subModels.contains(subModel))
            {
                return false;
            }
        }
        return true;
    }
    
    
}

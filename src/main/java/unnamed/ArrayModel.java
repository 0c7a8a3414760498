/*
 * Builds an array container model whose items each wrap a sub-model created and loaded from the
 * block's own "type" entry.
 */
package unnamed;

import java.util.Map;

public class ArrayModel extends ContainerModel
{
    @Override
    protected Item createItem(int i, Map data)
    {
        return createArrayItem(i, data);
    }
    
    protected ArrayItem createArrayItem(int i, Map data)
    {
        ArrayItem item = new ArrayItem();
        
        // Returns null when the type is missing or unregistered, or when the sub-model fails to
        // load; ContainerModel.load then drops the item.
        BoxModel subModel = BoxManager.createModel(MapUtil.getString(data, "type"));
        if (subModel == null)
        {
            item = null;
        }
        else if(!subModel.load("", data))
        {
            item = null;
        }
        else
        {
            item.model = subModel;
        }
        return item;
    }

    
    public class ArrayItem extends Item
    {
        BoxModel model = null;

        public ArrayItem()
        {
            super();
        }

        @Override
        public boolean equals(Object obj)
        {
            // Two items are equal when their wrapped models are equal by BoxModel.equals.
            return obj instanceof ArrayItem ? (((ArrayItem)obj).model.equals(model))
                    : false;
        }
    }
}

/*
 * Caches boxes in two levels, first by key and then by name within a BoxBucket, and destroys boxes
 * as they are removed. removeBox and clearKey call onDestroy on the affected boxes before dropping
 * them. clearKey keeps the now-empty bucket for its key, while clearAll destroys every bucket's
 * boxes and then drops the buckets.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

// 框的缓存
// 缓存的格式为  key -> { name -> Box }
//
class BoxCache
{
    public Map<String, BoxBucket> buckets = new HashMap<String, BoxBucket>();

    /**
     * Creates the bucket for a key on first use; an existing box with the same name and key is
     * replaced without being destroyed.
     */
    public void putBox(String name, String key, Box box)
    {
        BoxBucket b = buckets.get(key);
        if (b == null)
        {
            b = new BoxBucket();
            buckets.put(key, b);
        }
        
        b.put(name, box);
    }

    public Box getBox(String name, String key)
    {
        BoxBucket b = buckets.get(key);
        return b != null? b.get(name) : null;
    }

    public void removeBox(String name, String key)
    {
        BoxBucket b = buckets.get(key);
        if (b != null)
        {
            b.destroyBox(name);
            b.remove(name);
        }
    }
    
    // destroy
  
    public void clearKey(String key)
    {
        BoxBucket b = buckets.get(key);
        if (b != null)
        {
            b.clear();
        }
    }

    public void clearAll()
    {
        for (String key : buckets.keySet())
        {
            clearKey(key);
        }
        
        buckets.clear();
    }


    class BoxBucket
    {
        private Map<String, Box> boxes = new HashMap<String, Box>();
        /**
         * The constructor is private, but BoxCache can still call it as the enclosing class.
         */
        private BoxBucket() {}
        
        public void put(String name, Box box)
        {
            boxes.put(name, box);
        }
        
        public Box get(String name)
        {
            return boxes.get(name);
        }
        
        public void remove(String name)
        {
            boxes.remove(name);
        }
        
        public void clear()
        {
            for (String name : boxes.keySet())
            {
                destroyBox(name);
            }
            
            boxes.clear();
        }
        
        public void destroyBox(String name)
        {
            Box b = boxes.get(name);
            if (b != null)
            {
                b.onDestroy();
            }
        }
    }
    
}

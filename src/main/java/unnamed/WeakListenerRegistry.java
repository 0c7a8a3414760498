/*
 * Process-wide registry that holds listeners through weak references, so registering a listener
 * does not by itself keep it reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WeakListenerRegistry
{
    private static final WeakListenerRegistry instance = new WeakListenerRegistry();
    private List<WeakReference<Listener>> listeners = new ArrayList<WeakReference<Listener>>();
    
    public static WeakListenerRegistry getInstance()
    {
        return instance;
    }
    
    /**
     * 添加监听器
     * @param listener
     */
    public void addListener(Listener listener)
    {
        // Duplicates are found by identity against each reference's current referent, so one
        // listener is stored only once.
        for(WeakReference<Listener> ref : listeners)
        {
            if(ref.get() == listener)
            {
                return;
            }
        }
        
        listeners.add(new WeakReference<Listener>(listener));
    }
    
    /**
     * 移除监听器
     * @param listener
     */
    public void removeListener(Listener listener)
    {
        WeakReference<Listener> deleteListenerRef = null;
        // Only the first reference that points at the listener is removed; the break also keeps
        // the list from being changed while it is being iterated.
        for(WeakReference<Listener> ref : listeners)
        {
            if(ref.get() == listener)
            {
                deleteListenerRef = ref;
                break;
            }
        }
        
        if(deleteListenerRef != null)
        {
            listeners.remove(deleteListenerRef);
        }
    }
    
    public interface Listener{};
}

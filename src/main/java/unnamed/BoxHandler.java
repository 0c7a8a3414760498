/*
 * Host side of a box: it supplies the container, context and name, takes listeners, and says
 * whether showBox empties the container first.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface BoxHandler
{
    void addListener(BoxListener listener);
    void removeListener(BoxListener listener);
    
    String getName();
    ViewGroup getContainer();
    Context getContext();
    
    boolean shouldClearContainer();
}

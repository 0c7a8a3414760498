/*
 * Contract for managing named pages. It covers lookup by name, switching to a page with a
 * direction and optional bundle, going back, pausing and resuming the current page, and a shared
 * key-value context.
 */
package android.taobao.page;

import android.os.Bundle;

public interface  IPageManager {
    public void destroy();
    public TBPage get(String pageName);
    public boolean contains(String pageName);
    
    public TBPage current();
    
    public enum PAGE_DIRECT {
        BACKWARD,FORWARD
    }
    public void switchPage(String pageName,PAGE_DIRECT direction,Bundle bundle);
    public void pause();
    public void resume();
    public boolean back();
    public int count();
    public void setPublicContext(String key,Object value);
    public Object getPublicContext(String key);
    
    public enum PAGE_VISIBLE {
        VISIBLE,INVISIBLE
    }
}

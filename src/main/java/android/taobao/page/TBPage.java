/*
 * Base for pages run by a page manager, which fills pageId, pageBackStatus and pageManager.
 */
package android.taobao.page;

import android.os.Bundle;
import android.view.ViewGroup;

public abstract  class TBPage {
    /**
     * 1 while the page is a back target, 0 after back leaves it.
     */
    public int pageBackStatus;
    public int pageId = 0;
    
    public IPageManager pageManager;
    
    public abstract String getPageName();
    public abstract ViewGroup getPageRootView();

    public abstract void onNewBundle(Bundle bundle);
    public abstract void onVisible();
    public abstract void onInvisible();
    
    public boolean OnPageKeyDown() {
        return false;
    }
    public abstract void destroy();
}

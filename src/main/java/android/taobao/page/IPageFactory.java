/*
 * Builds a TBPage for a page name, given the application and a possibly null bundle.
 */
package android.taobao.page;

import android.app.Application;
import android.os.Bundle;

public interface IPageFactory {
    public TBPage createPage(Application app, String pageName, Bundle bundle);
}

/*
 * Marker interface that adds no members to IErrorPage; ErrorPageController implements it.
 */
package unnamed;

import com.taobao.ju.android.common.errorpage.IErrorPage;

public interface ErrorPageView extends IErrorPage {
}

/*
 * Contract for the home screen view: its listener, header text, reload and refresh stop, empty and
 * loading states, top-of-list check and scroll, and a Handler.
 */
package unnamed;

import android.os.Handler;

public interface HomeView extends BaseFactory {
    void setListener(HomeViewListener listener);

    void setHeader(String title, String context);

    void reload();

    void stopRefresh();

    Handler getHandler();

    interface HomeViewListener {
    }

    void showEmpty();

    void hideEmpty();

    void showLoading();

    void hideLoading();

    boolean isAtTop();

    void scrollToTop();
}

package unnamed;

import android.app.Application;
import com.taobao.tao.purchase.inject.Definition;

/**
 * What ApplicationHolder asks for the application (ApplicationProvider).
 */
public interface AppProvider extends Definition {
    Application getApplication();
}

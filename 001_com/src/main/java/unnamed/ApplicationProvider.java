package unnamed;

import android.app.Application;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.tmall.wireless.common.application.TMGlobals;

/**
 * @description: implementation of AppProvider
 */
@Implementation(injectType = InjectType.STATIC, target = ApplicationHolder.class)
public class ApplicationProvider implements AppProvider {

    /**
     * Keeps no state. The Application always comes from TMGlobals.
     */
    @Override
    public Application getApplication() {
        return TMGlobals.getApplication();
    }

}

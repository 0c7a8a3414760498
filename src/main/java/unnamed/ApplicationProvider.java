package unnamed;

import android.app.Application;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * @description: implementation of AppProvider
 */
@Implementation(injectType = InjectType.STATIC, target = ApplicationHolder.class)
public class ApplicationProvider implements AppProvider {

    /**
     * Keeps no state. The Application always comes from the Tmall kit's holder.
     */
    @Override
    public Application getApplication() {
        return com.tmall.wireless.common.app.ApplicationHolder.getApplication();
    }

}

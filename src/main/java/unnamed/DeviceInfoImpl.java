/*
 * A statically injected implementation for AppInfoProxy. getNameFor answers with the UTDevice
 * utdid for the given context, and getName answers with the name held in AppContext2's config.
 */
package unnamed;

import android.content.Context;

import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;
import com.ut.device.UTDevice;

@Implementation(injectType = InjectType.STATIC, target = AppInfoProxy.class)
public class DeviceInfoImpl implements NameProvider {

    @Override
    public String getNameFor(Context context) {
        return UTDevice.getUtdid(context);
    }

    @Override
    public String getName() {
        return AppContext2.getInstance().getConfig().getName();
    }
}

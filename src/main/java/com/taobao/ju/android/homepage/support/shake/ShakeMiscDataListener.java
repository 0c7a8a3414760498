/*
 * Listens for misc data changes and ignores every type except SHAKEOTHERACTIVE. For that type it
 * parses the payload into a HashMap and hands the map to the owner's getMTopActiveInfo.
 */
package com.taobao.ju.android.homepage.support.shake;

import com.taobao.ju.android.common.miscdata.MiscDataChangedListener;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.Logger;

import java.util.HashMap;
import java.util.Map;

class ShakeMiscDataListener implements MiscDataChangedListener {

    final ShakeHelper mOwner;

    ShakeMiscDataListener(final ShakeHelper owner) {
        mOwner = owner;
    }

    @Override
    public void onMiscDataChanged(final MiscType request, final MiscData miscData) {
        Logger.i("ShakeHelper",
                "数据获取 mMiscListener onMiscDataChanged");
        if (MiscType.SHAKEOTHERACTIVE == request) {
            // The unchecked cast relies on parseDataWithClass returning a HashMap for the given
            // class; the String key type is assumed, not checked.
            Map<String, Object> data = (Map<String, Object>) MiscDataUtil
                    .parseDataWithClass(miscData, HashMap.class);
            mOwner.getMTopActiveInfo(data);
        }

    }
}

/*
 * Hands the Application to an injected IUTMiniInitProvider for UTMini initialisation. If the
 * provider field is still null when initForUTMini runs, initialisation is skipped with no error.
 */
package com.taobao.ju.android.bridge;

import android.app.Application;

import com.taobao.ju.android.injectproviders.IUTMiniInitProvider;
import com.taobao.tao.purchase.inject.ExternalInject;

public class UTMiniFacade {
    @ExternalInject
    public static IUTMiniInitProvider utMiniProvider;

    /**
     * @param context
     */
    public static void initForUTMini(Application context) {
        if (utMiniProvider != null) {
            utMiniProvider.initForUTMini(context);
        }
    }

}

/*
 * Concrete web page params adding nothing; the Bundle constructor defers entirely to the
 * superclass.
 */
package com.taobao.ju.android.h5.model.params;

import android.os.Bundle;

public class DefaultWebPageParams extends WebPageParams {

    public DefaultWebPageParams() {
    }

    public DefaultWebPageParams(Bundle bundle) {
        super(bundle);
    }

}

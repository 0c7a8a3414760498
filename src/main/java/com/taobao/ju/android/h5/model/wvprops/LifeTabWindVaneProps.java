/*
 * Hands its Bundle unchanged to the tab props base class and adds one request-code constant, 0.
 */
package com.taobao.ju.android.h5.model.wvprops;

import android.os.Bundle;

public class LifeTabWindVaneProps extends TabWindVaneProps {
    public static final int REQUEST_CODE_CITY_CHOOSE = 0;

    public LifeTabWindVaneProps(Bundle data) {
        super(data);
    }

}

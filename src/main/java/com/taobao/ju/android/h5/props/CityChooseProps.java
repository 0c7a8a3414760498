/*
 * Web view state for city choosing, restored from a saved Bundle through DefaultWebViewState, plus
 * a request code of 0.
 */
package com.taobao.ju.android.h5.props;

import android.os.Bundle;

import com.taobao.verify.Verifier;

public class CityChooseProps extends DefaultWebViewState{
    public final static int REQUEST_CODE_CITY_CHOOSE = 0;

    public CityChooseProps(Bundle outState) {
        super(outState);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

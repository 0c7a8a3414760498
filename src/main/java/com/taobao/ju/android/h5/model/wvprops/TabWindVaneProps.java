/*
 * Adds nothing to WindVaneProps; each constructor passes straight to the matching parent
 * constructor.
 */
package com.taobao.ju.android.h5.model.wvprops;

import android.os.Bundle;

public class TabWindVaneProps extends WindVaneProps {

    public TabWindVaneProps(Bundle extras) {
        super(extras);
    }

    public TabWindVaneProps() {
        super();
    }

}

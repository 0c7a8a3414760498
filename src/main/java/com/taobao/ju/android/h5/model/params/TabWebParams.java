package com.taobao.ju.android.h5.model.params;

import android.os.Bundle;

public class TabWebParams extends WebPageParams {

    public TabWebParams() {
    }

    public TabWebParams(Bundle bundle) {
        super(bundle);
    }
}

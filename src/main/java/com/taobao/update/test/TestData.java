/*
 * Holds one fetched update response: the raw JSON text and, when it parses, its bundle update
 * data.
 */
package com.taobao.update.test;

import com.taobao.update.bundle.BundleUpdateData;
import com.taobao.verify.Verifier;

public class TestData {
    public String newUpdateJson;
    public BundleUpdateData bundleUpdateData;

    public TestData() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

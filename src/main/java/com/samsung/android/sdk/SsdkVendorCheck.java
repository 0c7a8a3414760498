/*
 * Tells whether the device is a Samsung one, judged from the brand and manufacturer read once when
 * the class loads.
 */
package com.samsung.android.sdk;

import android.os.Build;

import com.taobao.verify.Verifier;

public class SsdkVendorCheck {
    private static String strBrand;
    private static String strManufacturer;

    static {
        strBrand = Build.BRAND;
        strManufacturer = Build.MANUFACTURER;
    }

    private SsdkVendorCheck() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public static boolean isSamsungDevice() {
        boolean result = true;
        // A missing brand or manufacturer counts as not Samsung.
        if (strBrand == null || strManufacturer == null) {
            return false;
        }
        // Either field matching "Samsung" in any letter case is enough; for example, brand
        // "samsung" with any other manufacturer still returns true.
        if (strBrand.compareToIgnoreCase("Samsung") != 0 && strManufacturer.compareToIgnoreCase("Samsung") != 0) {
            result = false;
        }
        return result;
    }
}

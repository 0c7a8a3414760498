/*
 * Trims trailing zeros after the first decimal point of a price string; null, dotless or
 * point-ending input comes back unchanged.
 */
package com.taobao.android.detail.kit.utils;

public class PriceFormater {
    public static String formatPrice(String price) {
        if (price == null) {
            return price;
        }

        if (price.indexOf(".") == -1) {
            return price;
        }

        if (price.indexOf(".") == price.length() - 1) {
            return price;
        }

        int dotIndex = price.indexOf(".");
        int count = price.length();

        for (int i = price.length() - 1; i > dotIndex; i--) {
            if (price.charAt(i) == '0') {
                count--;
                continue;
            } else {
                break;
            }
        }

        // All fractional digits were zero: "12.00" leaves count 3, one past the point, so the
        // point goes too, giving "12".
        if (count - 1 == dotIndex) {
            count--;
        }

        price = price.substring(0, count);

        return price;
    }
}

// Stand-in for the code-scanning SDK's result parser base: turns a raw decode into a typed result, or null.
package com.taobao.ma.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaWrapperResult;

public abstract class MaParSer {

    public abstract MaResult decode(MaWrapperResult raw);

    /** A one-dimensional code of the given zxing formats, with digits only. */
    protected static boolean isBarcode(MaWrapperResult raw, String... formats) {
        String name = com.google.zxing.BarcodeFormat.values()[raw.subType].name();
        if (raw.type != 1 || raw.strCode == null || !raw.strCode.matches("\\d+")) {
            return false;
        }
        for (String format : formats) {
            if (format.equals(name)) {
                return true;
            }
        }
        return false;
    }
}

// Stand-in for the code-scanning SDK's barcode parser of EAN-13/EAN-8 goods codes.
package com.taobao.ma.barcode.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class ProductResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return isBarcode(raw, "EAN_13", "EAN_8") ? new MaResult(MaType.PRODUCT, raw.strCode) : null;
    }
}

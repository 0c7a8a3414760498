// Stand-in for the code-scanning SDK's barcode parser of UPC goods codes.
package com.taobao.ma.barcode.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class UpcResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return isBarcode(raw, "UPC_A", "UPC_E") ? new MaResult(MaType.UPC, raw.strCode) : null;
    }
}

// Stand-in for the code-scanning SDK's barcode parser of book numbers (EAN-13 from 978/979).
package com.taobao.ma.barcode.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class IsbnResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return isBarcode(raw, "EAN_13") && (raw.strCode.startsWith("978") || raw.strCode.startsWith("979")) ? new MaResult(MaType.ISBN, raw.strCode) : null;
    }
}

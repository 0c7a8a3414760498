// Stand-in for the code-scanning SDK's barcode parser of parcel numbers (Code 128/39).
package com.taobao.ma.barcode.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class ExpressResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return isBarcode(raw, "CODE_128", "CODE_39") && !(raw.strCode.length() == 20 && raw.strCode.startsWith("8")) ? new MaResult(MaType.EXPRESS, raw.strCode) : null;
    }
}

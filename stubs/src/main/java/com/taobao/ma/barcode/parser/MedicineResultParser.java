// Stand-in for the code-scanning SDK's barcode parser of drug supervision codes (20 digits from 8).
package com.taobao.ma.barcode.parser;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class MedicineResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return isBarcode(raw, "CODE_128") && raw.strCode.length() == 20 && raw.strCode.startsWith("8") ? new MaResult(MaType.MEDICINE, raw.strCode) : null;
    }
}

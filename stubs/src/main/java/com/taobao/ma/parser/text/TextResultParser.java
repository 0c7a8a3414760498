// Stand-in for the code-scanning SDK's QR text parser: a two-dimensional code's text as a QR result.
package com.taobao.ma.parser.text;

import com.taobao.ma.common.result.MaResult;
import com.taobao.ma.common.result.MaType;
import com.taobao.ma.common.result.MaWrapperResult;
import com.taobao.ma.parser.MaParSer;

public class TextResultParser extends MaParSer {
    @Override
    public MaResult decode(MaWrapperResult raw) {
        return raw.type == 0 ? new MaResult(MaType.QR, raw.strCode) : null;
    }
}

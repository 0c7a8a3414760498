// Stand-in for the scan SDK's result record: the code's text and kind.
package com.taobao.android.scancode.common.object;

public class ScancodeResult {
    public String code;
    public ScancodeType type;
}

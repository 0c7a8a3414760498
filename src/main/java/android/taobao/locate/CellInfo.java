/*
 * Holds one cell's identifiers and signal. Every field defaults to -1 so that isValid can spot
 * fields that were never filled.
 */
package android.taobao.locate;

/**
 * 这个类给出了等同于GsmCellLocation类的数据结构，用来存储定位时候的GSM小区信息
 */
public class CellInfo {

    public int cellId = -1;
    public int lac = -1;
    public String mcc = "-1";
    public String mnc = "-1";
    public int signal = -1;

    protected CellInfo() {

    }

    public boolean isValid() {
        return !(cellId == -1 || lac == -1 || mcc == null || mcc.equals("-1") || mnc == null || mnc.equals("-1"));
    }
}

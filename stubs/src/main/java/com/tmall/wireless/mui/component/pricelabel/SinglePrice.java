// Stand-in for the Tmall UI kit's price text (com.tmall.wireless.mui.component.pricelabel.SinglePrice, not in the
// tree): "¥" before the price as given, with the offsets of its integer digits and of its decimals (the point
// included), which the price views size apart.
package com.tmall.wireless.mui.component.pricelabel;

public class SinglePrice {
    public static final String SYMBOL = "\u00a5";
    public final int START = SYMBOL.length();
    public String integerPart;
    public int integerLength;
    public String decimalPart;
    public int decimalStart;
    public int decimalLength;

    public SinglePrice(String price) {
        if (price == null) {
            return;
        }
        int point = price.indexOf('.');
        integerPart = point < 0 ? price : price.substring(0, point);
        decimalPart = point < 0 ? "" : price.substring(point);
        integerLength = integerPart.length();
        decimalStart = START + integerLength;
        decimalLength = decimalPart.length();
    }

    @Override
    public String toString() {
        return integerPart == null ? "" : SYMBOL + integerPart + decimalPart;
    }
}

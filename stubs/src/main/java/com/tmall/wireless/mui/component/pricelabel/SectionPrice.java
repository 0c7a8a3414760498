// Stand-in for the Tmall UI kit's price range text (com.tmall.wireless.mui.component.pricelabel.SectionPrice, not in
// the tree): "¥low-high", with the offsets of each bound's integer digits and decimals and of the separator.
package com.tmall.wireless.mui.component.pricelabel;

public class SectionPrice {
    public static final String SEPARATOR = "-";
    public final int START = SinglePrice.SYMBOL.length();
    public String lowestIntegerPart;
    public int lowestIntegerLength;
    public String lowestDecimalPart;
    public int lowestDecimalStart;
    public int lowestDecimalLength;
    public int sectionStart;
    public int sectionLength;
    public String highestIntegerPart;
    public int highestIntegerStart;
    public int highestIntegerLength;
    public String highestDecimalPart;
    public int highestDecimalStart;
    public int highestDecimalLength;

    public SectionPrice(String lowestPrice, String highestPrice) {
        SinglePrice lowest = new SinglePrice(lowestPrice);
        SinglePrice highest = new SinglePrice(highestPrice);
        lowestIntegerPart = lowest.integerPart;
        lowestIntegerLength = lowest.integerLength;
        lowestDecimalPart = lowest.decimalPart;
        lowestDecimalStart = lowest.decimalStart;
        lowestDecimalLength = lowest.decimalLength;
        sectionStart = lowestDecimalStart + lowestDecimalLength;
        sectionLength = SEPARATOR.length();
        highestIntegerPart = highest.integerPart;
        highestIntegerStart = sectionStart + sectionLength;
        highestIntegerLength = highest.integerLength;
        highestDecimalPart = highest.decimalPart;
        highestDecimalStart = highestIntegerStart + highestIntegerLength;
        highestDecimalLength = highest.decimalLength;
    }

    @Override
    public String toString() {
        if (lowestIntegerPart == null) {
            return "";
        }
        return SinglePrice.SYMBOL + lowestIntegerPart + lowestDecimalPart + SEPARATOR
                + (highestIntegerPart == null ? "" : highestIntegerPart + highestDecimalPart);
    }
}

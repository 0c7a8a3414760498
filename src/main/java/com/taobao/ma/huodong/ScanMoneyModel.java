/*
 * Serializable model whose nested extend holds two int values, an award value and a coin value.
 */
package com.taobao.ma.huodong;

import java.io.Serializable;

public class ScanMoneyModel implements Serializable {
    public ScanMoneyModel.ScanMoneyExtend extend;

    public static class ScanMoneyExtend implements Serializable {
        public int awardValue;
        public int juCoinValue;
    }
}

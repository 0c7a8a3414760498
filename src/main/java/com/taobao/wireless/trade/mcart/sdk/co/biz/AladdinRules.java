/*
 * Holds a mutable counter and its cap, starting at 0 and 20. The setters accept any int, including
 * negatives or a counter above the limit.
 */
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import com.taobao.verify.Verifier;

public class AladdinRules {

    private int curNum;
    private int limit;

    public AladdinRules() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        curNum = 0;
        limit = 20;
    }

    public int getCurNum() {
        return curNum;
    }

    public void setCurNum(int curNum) {
        this.curNum = curNum;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }
}

// Stand-in for the cart engine's countdown banner data (com.taobao.wireless.trade.mcart.sdk.co.biz): the answer's
// "countDown" control data (entries, red words, closed flag).
package com.taobao.wireless.trade.mcart.sdk.co.biz;

import java.util.ArrayList;
import java.util.List;

public class Double11CountDownInfo {

    private final List<CountDown> countDownInfo = new ArrayList<CountDown>();
    private final List<String> redWords = new ArrayList<String>();
    private boolean closeCountDown;

    public List<CountDown> getCountDownInfo() { return countDownInfo; }
    public List<String> getRedWords() { return redWords; }
    public boolean isCloseCountDown() { return closeCountDown; }
    public void setCloseCountDown(boolean closeCountDown) { this.closeCountDown = closeCountDown; }
}

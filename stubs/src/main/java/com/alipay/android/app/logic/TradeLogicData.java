// Stand-in for the cashier's per-trade request state (a billing service's core, can't be had).
package com.alipay.android.app.logic;

public class TradeLogicData {
}

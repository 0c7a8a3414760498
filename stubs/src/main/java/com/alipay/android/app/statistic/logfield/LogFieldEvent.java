// Stand-in for the Alipay cashier's event log field (outside code that can't be had): an action and the steps of its
// request (each step's name and value, in order).
package com.alipay.android.app.statistic.logfield;

public class LogFieldEvent extends LogField {

    public LogFieldEvent() {
        super("event");
    }

    public LogFieldEvent(String actionType, String actionCode, String actionData) {
        super("event", actionType, actionCode, actionData);
    }

    private void step(String name, String value) {
        values.add(name + ":" + value);
    }

    public void onActionStart(String actionType, String actionCode, String actionData) {
        values.clear();
        values.add(actionType);
        values.add(actionCode);
        values.add(actionData);
    }

    public void onPreTime() {
        step("pre", String.valueOf(System.currentTimeMillis()));
    }

    public void onSend(String length) {
        step("send", length);
    }

    public void onRecv(String length) {
        step("recv", length);
    }

    public void onShowWinName(String window) {
        step("win", window);
    }

    public void onParseTime(String time) {
        step("parse", time);
    }

    public void onConvertTime() {
        step("convert", String.valueOf(System.currentTimeMillis()));
    }

    public void onFillDate(String time) {
        step("fill", time);
    }

    public void onShowTime(String time) {
        step("show", time);
    }

    public void onNetCoast(String time) {
        step("net", time);
    }

    public void onServerCoast(String time) {
        step("server", time);
    }

    public void onSendWithBytes(String length) {
        step("sendBytes", length);
    }

    public void onRecvWithBytes(String length) {
        step("recvBytes", length);
    }

    public void onSendWithPBV2(String length) {
        step("sendPB", length);
    }

    public void onRecvWithPBV2(String length) {
        step("recvPB", length);
    }
}

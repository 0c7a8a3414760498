/*
 * Serializable holder for question-page data: login state, a sign, the question text, stock,
 * server time, a tip, a length, a sku and a time key pair. Several accessor names differ from
 * their fields: isLgin is for login, getTimk for timeKey and getTimkn for timeKeyName. Tools that
 * go by accessors therefore see the accessor names. getTip also returns a list while setTip takes
 * a string.
 */
package com.taobao.sdk.seckill.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SeckillQstBean implements Serializable {
    private boolean login;
    private String sign;
    private String qst;
    private int stock;
    private long now;
    private String tip;
    private int len;
    private int sku;
    private String timeKey;
    private String timeKeyName;

    public boolean isLgin() {
        return login;
    }

    public void setLgin(boolean lgin) {
        this.login = lgin;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getQst() {
        return qst;
    }

    public void setQst(String qst) {
        this.qst = qst;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public long getNow() {
        return now;
    }

    public void setNow(long now) {
        this.now = now;
    }

    /**
     * Splits the trimmed tip into one string per character, so " 12a " yields ["1", "2", "a"]. A
     * null tip gives null, and an all-blank tip gives an empty list. Each call builds a new list.
     */
    public List<String> getTip() {
        if (tip != null) {
            char[]tips=tip.trim().toCharArray();
            if(tips!=null){
                List<String> sList=new ArrayList<String>();
                for (char c : tips) {
                    sList.add(String.valueOf(c));
                }
                return sList;
            }
        }
        return null;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public int getLen() {
        return len;
    }

    public void setLen(int len) {
        this.len = len;
    }

    public int getSku() {
        return sku;
    }

    public void setSku(int sku) {
        this.sku = sku;
    }

    public String getTimk() {
        return timeKey;
    }

    public void setTimk(String timk) {
        this.timeKey = timk;
    }

    public String getTimkn() {
        return timeKeyName;
    }

    public void setTimkn(String timkn) {
        this.timeKeyName = timkn;
    }

}

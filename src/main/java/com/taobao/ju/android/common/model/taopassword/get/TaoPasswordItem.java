/*
 * Data holder for one item with title, content, two button texts, links, price and a long
 * validDate; toString prints only url and picUrl.
 */
package com.taobao.ju.android.common.model.taopassword.get;

public class TaoPasswordItem {
    public String title;
    public String picUrl;
    public String url;
    public String price;
    public String rightButtonText;
    public String content;
    public long validDate;
    public String leftButtonText;

    @Override
    public String toString() {
        return "item content: " + "url=" + url + ", picUrl=" + picUrl;
    }
}

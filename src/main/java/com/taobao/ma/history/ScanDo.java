/*
 * Serializable record of one history entry: the scanned link, the display text, an optional
 * product, a timestamp in milliseconds, and the flags HistoryAdapter uses to pick icons and tap
 * behaviour.
 */
package com.taobao.ma.history;

import java.io.Serializable;

public class ScanDo implements Serializable {
    public String link;
    public String title;
    public String desc;
    public Product product;
    public Boolean newLogic;
    public int icon;
    public long time;
    public boolean networkAvialable = true;
    public int image = 1;  // 0 商品淘口令 1 商品二维码 2 文本
    public int type = 2;  // 1 逻辑和旧代码一样 2 为新增逻辑
    public boolean networkAvailable = true;

    public Boolean isNewLogic() {
        return newLogic;
    }
}

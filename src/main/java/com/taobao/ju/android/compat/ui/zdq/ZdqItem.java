/*
 * Flat model for one sale item, built either from loosely typed maps or from JuItemSummary
 * objects. Both paths copy the same fields and stop at a maximum the caller gives. Getters expose
 * the raw values, while canBuy, getStatusColor and getStatusStr turn the status code into a
 * purchase flag, a text color and a label from resources. An item made with the no-arg constructor
 * keeps all defaults (null, 0), and the adapter uses such an item as its trailing placeholder.
 */
package com.taobao.ju.android.compat.ui.zdq;

import android.content.Context;
import android.content.res.Resources;

import com.taobao.ju.android.compat.R;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ZdqItem {
    private Long itemId;
    private Long juId;
    private String title;
    private String longName;
    private String img;
    private String imgLarge;
    private int soldCount;

    //状态：0即将开售；1在售中；3已经售罄；4已下架；
    private int status;

    private long oldPrice;
    private long newPrice;

    private double discount;

    /**
     * Passed through to tracking and to the detail page intent as the md parameter.
     */
    private String md;

    /**
     * Tracking context carried over from the source data and handed to click and exposure
     * tracking.
     */
    private JTrackParams trackParams;

    /**
     * Reads at most maxCount maps in list order, and a null list gives an empty list. soldCount
     * and status must be Integer, oldPrice and newPrice Long, and discount Double, because they
     * are unboxed into primitives; a missing key or a different boxed type throws. For 12 maps and
     * maxCount 9, only the first 9 become items.
     */
    public static List<ZdqItem> parseMaps(List<Map> maps, int maxCount){
        final List<ZdqItem> rt = new ArrayList<ZdqItem>();
        if (maps != null) {

            final int sizeRt = maps.size();
            for (int i = 0; i < sizeRt && i < maxCount; i++) {
                final Map map = maps.get(i);
                final ZdqItem zdqItem = new ZdqItem();

                zdqItem.itemId = (Long)map.get("itemId");
                zdqItem.juId = (Long)map.get("juId");
                zdqItem.title = (String)map.get("title");
                zdqItem.longName = (String)map.get("longName");
                zdqItem.img = (String)map.get("img");
                zdqItem.imgLarge = (String)map.get("imgLarge");
                zdqItem.soldCount = (Integer)map.get("soldCount");
                zdqItem.status = (Integer)map.get("status");
                zdqItem.oldPrice = (Long)map.get("oldPrice");
                zdqItem.newPrice = (Long)map.get("newPrice");
                zdqItem.discount = (Double)map.get("discount");
                zdqItem.md = (String)map.get("md");

                //跟踪位置
                zdqItem.trackParams = (JTrackParams)map.get("trackParams");

                rt.add(zdqItem);
            }
        }
        return rt;
    }

    /**
     * Same capped copy as parseMaps, but from typed summaries. shortName becomes the title, picUrl
     * and picWideUrl the two images, itemStatus the status, originalPrice and activityPrice the
     * old and new prices, and mdNext the md value. A null list gives an empty list.
     */
    public static List<ZdqItem> parseItemMOs(List<JuItemSummary> zdjItemMOs, int maxCount) {
        final List<ZdqItem> rt = new ArrayList<ZdqItem>();
        if (zdjItemMOs != null) {
            final int sizeRt = zdjItemMOs.size();
            for (int i = 0; i < sizeRt && i < maxCount; i++) {
                final JuItemSummary juItemSummary = zdjItemMOs.get(i);
                final ZdqItem zdqItem = new ZdqItem();
                zdqItem.itemId = juItemSummary.itemId;
                zdqItem.juId = juItemSummary.juId;
                zdqItem.title = juItemSummary.shortName;
                zdqItem.longName = juItemSummary.longName;
                zdqItem.img = juItemSummary.picUrl;
                zdqItem.imgLarge = juItemSummary.picWideUrl;
                zdqItem.soldCount = juItemSummary.soldCount;
                zdqItem.status = juItemSummary.itemStatus;
                zdqItem.oldPrice = juItemSummary.originalPrice;
                zdqItem.newPrice = juItemSummary.activityPrice;
                zdqItem.discount = juItemSummary.discount;
                zdqItem.md = juItemSummary.mdNext;
                //跟踪位置
                zdqItem.trackParams = juItemSummary.trackParams;

                rt.add(zdqItem);
            }
        }
        return rt;
    }

    /**
     * Boxes the stored primitive, so it never returns null.
     */
    public Double getDiscount(){
        return discount;
    }

    public long getNewPrice(){
        return newPrice;
    }

    public long getOldPrice(){
        return oldPrice;
    }

    /**
     * Returns soldCount unchanged; getStatusStr formats the same number for status 1.
     */
    public int getRemainCount() {
        return soldCount;
    }

    /**
     * 图片地址
     */
    public String getImg() {
        return img;
    }

    public String getImgLarge(){
        return imgLarge;
    }

    /**
     * 标题
     */
    public String getTitle() {
        return title;
    }

    /**
     * 宝贝 id
     */
    public Long getItemId() {
        return itemId;
    }

    public Long getJuId() {
        return juId;
    }

    public String getLongName(){
        return longName;
    }

    /**
     * 状态：0即将开售；1在售中；3已经售罄；4已下架；
     */
    public int getStatus() {
        return status;
    }

    public String getMd() {
        return md;
    }

    public JTrackParams getTrackParams() {
        return trackParams;
    }

    /**
     * True only for status 1.
     */
    public boolean canBuy() {
        return status == 1;
    }

    /**
     * 颜色
     */
    public int getStatusColor(Context context) {
        final Resources res= context.getResources();
        final int rt;
        // Only status 0 gets its own color; status 3 and every other status resolve to the same
        // new-price color.
        switch(status){
            case 0:
                rt = res.getColor(R.color.jhs_box_zdq_txt_status_soon);
                break;
            case 3:
                rt = res.getColor(R.color.jhs_box_zdq_txt_new_price);
                break;
            default:
                rt = res.getColor(R.color.jhs_box_zdq_txt_new_price);
        }
        return rt;
    }

    /**
     * 字符串，如：即将开抢
     */
    public String getStatusStr(Context context) {
        final Resources res= context.getResources();
        final String rt;
        // Status 1 fills soldCount into its format string, and codes other than 0 to 4 fall
        // through to a generic label.
        switch(status){
            case 0:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_soon);
                break;
            case 1:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_sold, soldCount);
                break;
            case 2:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_chance);
                break;
            case 3:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_saleout);
                break;
            case 4:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_off_shelves);
                break;
            default:
                rt = res.getString(R.string.jhs_box_zdq_txt_item_status_other);
        }
        return rt;
    }
}

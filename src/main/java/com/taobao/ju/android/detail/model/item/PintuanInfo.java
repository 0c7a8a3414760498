/*
 * Serializable group-buy block of an item detail. It holds display texts and icons, a rule link
 * and a more-groups link, separate multi and single price sets, a list of barrage texts and the
 * recommended open groups.
 */
package com.taobao.ju.android.detail.model.item;

import java.io.Serializable;
import java.util.List;

public class PintuanInfo implements Serializable{
    public String pinInfoIcon;
    public String pinInfoContent; //文案
    public long  pinInfoShowTime;
    public String promContent;
    public String crowd;
    public String introIcon; //详情介绍图标
    public int introIconWidth;
    public int introIconHeight;
    public String ruleUrl; // 拼团规则
    public PriceInfo multi;
    public PriceInfo single;
    public List<String> barrage;
    public List<RecommendGroup> recommendTuan;

    public String lookMoreUrl; // 更多拼团
    public String sellingPointForPre;
    public boolean isPinSoldOut;

    /**
     * Static nested class, so it can be created without a PintuanInfo instance; it holds the text
     * and prices for one buying mode, all as strings.
     */
    static public class PriceInfo {
        public String text;//文案
        public String dPrice;//商品单价
        public String price;//拼团价格
    }

    /**
     * One recommended open group; endTime and restCount arrive as strings, not numbers.
     */
    static public class RecommendGroup {
        public String groupId; //团ID
        public String leaderNick; //团长昵称
        public String endTime; //结束时间
        public String userIcon; //用户头像
        public String restCount;//剩余人数
    }
}

/*
 * Shapes the live-detail reply. getData returns the LiveDetailData payload, which nests the
 * broadcaster, the linked shop, the items shown during the stream and the list of stream
 * qualities. Every nested type implements Serializable, so a whole payload can go through Java
 * serialization.
 */
package com.taobao.ju.android.live.business.detail;

import android.os.Parcel;

import com.taobao.ju.android.common.model.BaseNetResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LiveDetailResponse extends BaseNetResponse {

    public LiveDetailData data;

    @Override
    public LiveDetailData getData() {
        return data;
    }

    public static class LiveDetailData implements Serializable {
        public String id;
        public String accountId;
        /**
         * status starts at -1 rather than the int default of 0, so a status that was never
         * assigned reads as -1.
         */
        public int status = -1;
        public String title;//直播标题
        public String coverImg;//封面图片
        public String channelId;
        public String roomNum;
        public String inputStreamUrl;
        public String location;
        public long startTime;//开始时间
        public long appointmentTime;//预约时间
        public long timeLength;//直播时长数
        public long joinCount;//参与人数
        public long parseCount;//点赞数
        public long totalJoinCount;//历史参与人数
        public BroadCaster broadCaster;
        /**
         * itemList starts as an empty list and can be iterated without a null check. liveUrlList
         * has no initializer, so it stays null until it is assigned.
         */
        public List<LiveItem> itemList = new ArrayList<>();
        public String liveUrl;//普清
        public ArrayList<QualitySelectItem> liveUrlList;//多档清晰度
        public String replayUrl;//视频重播地址
        public int type;//直播类型
        public long endTime;//直播结束时间
        public String groupChatNum;//旺旺群号码
        public long tbItemId;
        public DarenShopInfo darenShopInfo;
        public String longAndLat;
    }


    /**
     * One entry of liveUrlList, pairing a quality label with its flv stream address.
     */
    public static class QualitySelectItem implements Serializable {
        public String name;//清晰度描述
        public String flvUrl;//flv地址
    }
    public static class LiveItem implements Serializable{
        public long itemId;//宝贝ID
        public String itemTitle;//宝贝标题
        public String itemImg;//宝贝图片
        public float discountPrice;//折扣价

        public LiveItem(){

        }

        /**
         * Reads fields in a fixed order: itemId, itemTitle, itemImg, then discountPrice. A Parcel
         * must have been written in that same order, or the values land in the wrong fields. The
         * class itself only implements Serializable.
         */
        protected LiveItem(Parcel in) {
            itemId = in.readLong();
            itemTitle = in.readString();
            itemImg = in.readString();
            discountPrice = in.readFloat();
        }
    }


    public static class BroadCaster implements Serializable {

        /**
         * These constants are the two values that the comment on the type field lists.
         */
        public static final String TYPE_SHOP = "shop";
        public static final String TYPE_DAREN = "daren";

        public String accountId;
        public String accountName;
        public String accountDes;
        public String strDes;
        /**
         * shop\daren
         */
        public String type;
        public String headImg;
        public boolean follow;
        public String backGroundImg;
        public boolean hot;
        public boolean v;
        public boolean canPublishLiveVideo;
        /**
         * shop logo
         * daren等级logo
         */
        public String typeLogo;
    }


    /**
     * Shop linked to a daren broadcaster, with its follow state and fan count.
     */
    public static class DarenShopInfo implements Serializable{
        public String shopName;//达人关联的店铺名称
        public String shopId;//达人关联的店铺ID
        public String shopLogo;//达人关联的店铺logo
        public boolean follow;//是否关注
        public long fansNmu;//shopFansNum
        /**
         * userId
         */
        public String userId;
    }
}

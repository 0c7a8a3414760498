/*
 * Models a share message whose payload is a JSON object of title, picture, price, action link,
 * rank picture, share type, share id, text and a fromType integer. toThisString writes each field
 * under its own key and parseThisString reads the same keys back onto the instance, so the two
 * must be kept in step when a field is added. Both directions pass shareType through
 * parseSimpleShareType, which keeps only the text before the first underscore. The constructor
 * fixes the inherited contentType to the share code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.util.StringUtil;

import java.math.BigDecimal;

@Id(13)
public class AMPShareMessage extends AMPMessage {
    private String  title;
    private String  picUrl;
    /**
     * Kept as BigDecimal so the amount round-trips as exact decimal text; parseThisString rebuilds
     * it from the string form of the JSON value.
     */
    private BigDecimal      price;
    private String  actionUrl;
    /**
     * May hold an underscore suffix when set through the setter, but only the prefix is ever
     * serialized or stored by parsing.
     */
    private String shareType;
    private String rankPicUrl;
    private String shareId;
    private String content;
    private Integer fromType;

    public Integer getFromType() {
        return fromType;
    }

    public void setFromType(Integer fromType) {
        this.fromType = fromType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getShareId() {
        return shareId;
    }

    public void setShareId(String shareId) {
        this.shareId = shareId;
    }

    public String getRankPicUrl() {
        return rankPicUrl;
    }

    public void setRankPicUrl(String rankPicUrl) {
        this.rankPicUrl = rankPicUrl;
    }

    public String getShareType() {
        return shareType;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public AMPShareMessage() {
        super();
        this.contentType = MessageContentType.share.code();
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toThisString(){
        // Null fields are still put into the map; fastjson's toJSONString omits null values by
        // default, so unset fields are absent from the output.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("title", title);
        jsonObject.put("picUrl", picUrl);
        jsonObject.put("price", price);
        jsonObject.put("actionUrl", actionUrl);
        jsonObject.put("rankPicUrl",rankPicUrl);
        // Only the prefix goes out, e.g. "item_detail" is written as "item", while the field
        // itself keeps the full value.
        jsonObject.put("shareType",parseSimpleShareType(shareType));
        jsonObject.put("shareId",shareId);
        jsonObject.put("content",content);
        jsonObject.put("fromType",fromType);
        return jsonObject.toJSONString();
    }

    @Override
    public void parseThisString(String data){
        try{
            // Null or blank input leaves every field as it was.
            if(!StringUtil.isBlank(data)){
                JSONObject jsonObject = JSONObject.parseObject(data);
                String dataTitle = jsonObject.getString("title");
                String dataPicUrl = jsonObject.getString("picUrl");
                // Price is read as text so that either a JSON number or a numeric string can feed
                // the BigDecimal constructor.
                String dataPrice = jsonObject.getString("price");
                String dataActionUrl = jsonObject.getString("actionUrl");
                String dataRankPicUrl = jsonObject.getString("rankPicUrl");
                String dataShareType = jsonObject.getString("shareType");
                String dataShareId = jsonObject.getString("shareId");
                String dataContent = jsonObject.getString("content");
                Integer dataFromType = jsonObject.getInteger("fromType");

                // Each string field is copied only when non-blank, so a partial payload updates
                // just the keys it carries and keeps the rest.
                if(StringUtil.isNotBlank(dataTitle)) {
                    title = dataTitle;
                }
                if(StringUtil.isNotBlank(dataPicUrl)) {
                    picUrl = dataPicUrl;
                }
                // A non-numeric price makes the BigDecimal constructor throw and the catch ends
                // parsing, so title and picUrl are already applied while the fields read after
                // price keep their old values.
                if(StringUtil.isNotBlank(dataPrice)){
                    price = new BigDecimal(dataPrice);
                }
                if(StringUtil.isNotBlank(dataActionUrl)){
                    actionUrl = dataActionUrl;
                }
                if(StringUtil.isNotBlank(dataRankPicUrl)){
                    rankPicUrl = dataRankPicUrl;
                }
                if(StringUtil.isNotBlank(dataShareType)){
                    shareType = parseSimpleShareType(dataShareType);
                }
                if(StringUtil.isNotBlank(dataShareId)){
                    shareId = dataShareId;
                }
                if(StringUtil.isNotBlank(dataContent)){
                    content = dataContent;
                }

                // Unlike the other fields, fromType is assigned unconditionally, so a payload
                // without that key sets it to null.
                fromType = dataFromType;
            }
        }catch(Exception e){

        }
    }

    /**
     * Cuts the value at the first underscore: for "item_detail_v2" indexOf gives 4 and the result
     * is "item"; a value with no underscore comes back unchanged.
     */
    public String parseSimpleShareType(String shareType){
        int index = StringUtil.indexOf(shareType, "_");
        if(index!=-1){
            return StringUtil.substring(shareType, 0, index);
        }else{
            return shareType;
        }
    }
}

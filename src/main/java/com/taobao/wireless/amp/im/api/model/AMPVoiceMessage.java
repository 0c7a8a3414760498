/*
 * Voice message holding an audio url and a Long duration, written to and read from a JSON object
 * with url and duration keys. Parsing keeps existing values for blank keys, and the constructor
 * sets the inherited contentType to the voice code.
 */
package com.taobao.wireless.amp.im.api.model;

import com.alibaba.fastjson.JSONObject;
import com.taobao.wireless.amp.im.api.annotation.Id;
import com.taobao.wireless.amp.im.api.enu.MessageContentType;
import com.taobao.wireless.amp.im.api.util.StringUtil;

@Id(12)
public class AMPVoiceMessage extends AMPMessage {

    private String url;

    private Long duration;

    public AMPVoiceMessage(){
        super();
        this.contentType = MessageContentType.voice.code();
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    @Override
    public String toThisString() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("url", url);
        jsonObject.put("duration", duration);
        return jsonObject.toJSONString();
    }

    @Override
    public void parseThisString(String data){
        if(!StringUtil.isBlank(data)){
            try{
                JSONObject jsonObject = JSONObject.parseObject(data);
                String dataUrl = jsonObject.getString("url");
                // duration is taken as text and passed to Long.parseLong, so 12 or "12" both give
                // 12L; a value like "12.5" throws, the catch ends parsing, and duration stays as
                // before while url has already been applied.
                String dataDuration = jsonObject.getString("duration");

                if(StringUtil.isNotBlank(dataUrl)) {
                    url = dataUrl;
                }
                if(StringUtil.isNotBlank(dataDuration)){
                    duration = Long.parseLong(dataDuration);
                }
            }catch(Exception e){

            }
        }
    }

}

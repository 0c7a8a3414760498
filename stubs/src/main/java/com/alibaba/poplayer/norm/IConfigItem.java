// Stand-in for the PopLayer SDK's config item: the fields of one pop layer config (001's held
// impl.DefaultPoplayerConfigItem is one); the app reads its uuid, uri and url.
package com.alibaba.poplayer.norm;

import com.alibaba.poplayer.PopLayer;

import org.json.JSONException;
import org.json.JSONObject;

public interface IConfigItem {
    String getUuid();

    String getUri();

    String getUrl();

    void setJsonString(String json);

    double getModalThreshold();

    String[] getUris();

    String getDebugInfo();

    boolean ignoreTime();

    long getStartTimeStamp();

    long getEndTimeStamp();

    boolean isEmbed();

    int getPriority();

    void setPriority(int priority);

    boolean enqueue();

    boolean forcePopRespectingPriority();

    PopLayer.Event getEvent();

    void setEvent(PopLayer.Event event);

    JSONObject getExtra() throws JSONException;
}

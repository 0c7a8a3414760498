/*
 * Keeps one shared instance holding the favorites page's collection items and a channel context.
 * The item list lives only in memory and its getter returns the list itself. The channel context
 * is cached in memory and, on each non-null set, saved as JSON under "SP_CACHED_VARIABLES". On the
 * first get after a restart it is parsed back from there, so the last saved value is available
 * before any set call.
 */
package com.taobao.ju.android.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.ContextWrapper;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.model.queryChannelContext.ChannelContext;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PrefsUtil;

import java.util.ArrayList;

/**
 * 最爱页用户收藏项数据
 * 
 * 
 */
@SuppressLint("NewApi")
public class JuUserCollectStore {
    private static JuUserCollectStore instance = null;
    private Context context = null;

    /**
     * 最爱页用户收藏项
     */
    public ArrayList<UserCollectionItem> mUserCollectList = new ArrayList<UserCollectionItem>();

    private JuUserCollectStore(Context context) {
        this.context = context;
    }

    /**
     * The first call fixes the application context. Later calls ignore their argument.
     */
    public static JuUserCollectStore getInstance(ContextWrapper context) {
        if (instance == null) {
            instance = new JuUserCollectStore(context.getApplicationContext());
        }
        return instance;
    }
    
    public ArrayList<UserCollectionItem> getUserCollectionItems() {
        return mUserCollectList;
    }
    
    private ChannelContext channelContext;

    public ChannelContext getChannelContext() {
        if (channelContext != null)
            return channelContext;
        // A parse failure is logged and leaves the field null, so the next call tries parsing
        // again.
        try {
            channelContext = JSON.parseObject(PrefsUtil.getString(
                    AppHolder.getApplication(), "SP_CACHED_VARIABLES",
                    "CACHED_VARIABLES_CHANNEL_CONTEXT"), ChannelContext.class);
        } catch (Exception e) {
            Logger.e("JuExt", e);
        }
        return channelContext;
    }

    public void setChannelContext(ChannelContext channelContext) {
        this.channelContext = channelContext;
        // Setting null clears only the in-memory value. The saved JSON stays, so the next
        // getChannelContext reloads the previously saved context.
        if (channelContext != null)
            try {
                String channelContextStr = JSON.toJSONString(this.channelContext);
                PrefsUtil.save(
                        AppHolder.getApplication(), "SP_CACHED_VARIABLES",
                        "CACHED_VARIABLES_CHANNEL_CONTEXT", channelContextStr);
            } catch (Exception e) {
                Logger.e("JuExt", e);
            }
    }


}

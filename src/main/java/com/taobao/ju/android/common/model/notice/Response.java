/*
 * Response model whose data holds a result wrapping one notice model with message, activity id,
 * image, url, type, interval, count limits and a notice flag.
 */
package com.taobao.ju.android.common.model.notice;

import com.taobao.ju.android.common.model.BaseNetResponse;

public class Response extends BaseNetResponse {
    
    public Result data;

    @Override
    public Object getData() {
        // Returns the typed result as a plain Object; it is null until data is assigned.
        return data;
    }
    
    public static class Result {
        public Model model;
        public static class Model {
            
            public String message;
            public long activityId;
            public String image;
            public String url;
            
            public int noticeType;
            
            public int actNoticeInterval;
            public int actNoticeNum;
            public int actNoticeNumPerDay;
            
            public boolean needNotice;
        }
    }
    
}

/*
 * Holds the POST parameters for the game call: an activity id (-1 until set), a game type, an auth
 * code and a map passed in through setInnerMap. getInnerMap hands back that same map, which is
 * null until a setter call.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import java.util.Map;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * <p>
 * Description: 游戏接口参数
 * </p>
 *
 */
public class Request extends BaseNetRequest {

    public String API_NAME = "mtop.ju.hudong.get";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;

    /**
     * True only when gameType is 19 or 25, so the default of 6 gives false.
     */
    @Override
    public boolean useWua() {
        return gameType == 19 || gameType == 25;
    }

    /**
     *  活动id
     */
    public long activityId = -1;

    /**
     * 游戏类型
     */
    public int gameType = 6;

    public String authCode;

    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

    @Override
    public Map<String, String> getInnerMap() {
        return mInnerMap;
    }

    @Override
    public void setInnerMap(Map<String, String> mInnerMap) {
        this.mInnerMap = mInnerMap;
    }

    private Map<String, String> mInnerMap;


}

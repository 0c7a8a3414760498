/*
 * Holds the POST parameters for the user-info call: an activity id (-1 until set), an auth code
 * and a game type that starts at 19. Unlike Request, it overrides only methodType.
 */
package com.taobao.ma.huodong;

import com.taobao.ju.android.common.model.BaseNetRequest;

import mtopsdk.mtop.domain.MethodEnum;

/**
 * <p>
 * Description: 获取用户信息的接口参数
 * </p>
 *
 */
public class UserInfoRequest extends BaseNetRequest {

    public String API_NAME = "mtop.ju.hudong.userInfo";
    public String VERSION = "2.0";
    public boolean NEED_ECODE = false;
    public boolean NEED_SESSION = false;


    /**
     *  活动id
     */
    public long activityId = -1;

    public String authCode;

    public int gameType = 19;

    @Override
    public String methodType() {
        return MethodEnum.POST.getMethod();
    }

}

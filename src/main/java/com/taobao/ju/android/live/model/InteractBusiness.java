package com.taobao.ju.android.live.model;

import android.text.TextUtils;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.tao.powermsg.common.PowerMsgService;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewer's side of a live chat room, over the room's PowerMsg topic: sends chat text and
 * favours, and reads the room and its members.
 */
public class InteractBusiness {
    private static final int BIZ_CODE = 1;
    private static final String KEY_FAVOR = "dig";

    public interface IChatRoomListener {
        void onEnterChatRoomFail(int type, String msg);

        void onEnterChatRoomSuccess(String chatRoomId);

        void onExitChatRoom();
    }

    public interface IChatRoomMembersListener {
        void onChatRoomMessageReceived(int msgType, Object data);

        void onGetMembersFail(int type, String msg);

        void onGetMembersSuccess(List<LiveUser> memberUsers);
    }

    public void sendMessage(String content, String chatRoomId) {
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(chatRoomId)) {
            PowerMsgService.sendText(BIZ_CODE, chatRoomId, LoginHelper.getUserId(), content);
        }
    }

    public void addFavor(String chatRoomId, int count) {
        if (count > 0 && !TextUtils.isEmpty(chatRoomId)) {
            PowerMsgService.sendCount(BIZ_CODE, chatRoomId, LoginHelper.getUserId(), KEY_FAVOR, count);
        }
    }

    public void getChatRoomInfo(String chatRoomId, IChatRoomListener listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onEnterChatRoomFail(-1, "no chat room");
        } else {
            listener.onEnterChatRoomSuccess(chatRoomId);
        }
    }

    /**
     * The members from offset on, at most size of them, in the order they entered.
     */
    public void getChatRoomUsers(String chatRoomId, int offset, int size, IChatRoomMembersListener listener) {
        if (TextUtils.isEmpty(chatRoomId)) {
            listener.onGetMembersFail(-1, "no chat room");
            return;
        }
        List<String> ids = PowerMsgService.getSubscribers(chatRoomId);
        List<LiveUser> users = new ArrayList<>();
        for (int i = offset; i < ids.size() && users.size() < size; i++) {
            LiveUser user = new LiveUser();
            user.userId = ids.get(i);
            users.add(user);
        }
        listener.onGetMembersSuccess(users);
    }
}

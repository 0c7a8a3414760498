package com.taobao.ju.android.common.usertrack;

public class UserTrack extends JuUserTrack {
}

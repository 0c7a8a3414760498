package com.taobao.weapp;

/** Stand-in for the WeApp SDK's WeAppStateEnum (not in the first commit): the engine's states in render order. */
public enum WeAppStateEnum {
    WEAPP_ONCREATE, WEAPP_ONDESTROY, PROTOCOL_REQUEST_START, PROTOCOL_REQUEST_FINISH, PROTOCOL_PARSE_START,
    PROTOCOL_PARSE_FINISH, SOFT_RENDER_START, SOFT_RENDER_FINISH, HARD_RENDER_START, HARD_RENDER_FINISH,
    AYNSC_RENDER_FINISH
}

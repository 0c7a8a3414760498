/*
 * Message kinds that child fragments send to their parent through onChildFragmentMessage, each
 * with a payload.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

public enum EventId {
    MSG_TO_SEARCH,
    MSG_TO_GLOBAL_JUMP,
    MSG_TO_SEARCH_FROM_VOICE,
    MSG_TO_CHANGE_QUERY,
    MSG_TO_HOT_WORD_NET,
    MSG_TO_HOT_WORD_NET_REFRESH,
    MSG_TO_SEARCH_HISTORY_NET,
    MSG_TO_SEARCH_HISTORY_CLEAR,
    MSG_TO_LOGIN
}

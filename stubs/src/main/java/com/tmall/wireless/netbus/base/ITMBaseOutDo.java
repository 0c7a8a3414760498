package com.tmall.wireless.netbus.base;

/**
 * Stand-in for the Tmall network bus's answer type (not in the first commit): marks the data objects
 * that an mtop answer is bound to.
 */
public interface ITMBaseOutDo {
}

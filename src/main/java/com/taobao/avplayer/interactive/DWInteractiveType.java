package com.taobao.avplayer.interactive;

/**
 * Kinds of interactive item; InteractiveItem defaults to TIMELINE.
 */
public enum  DWInteractiveType {
      TIMELINE,
      COMPREHENSION,
      GOODSLIST,
      LABEL
}

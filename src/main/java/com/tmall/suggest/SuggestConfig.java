/*
 * Holds the global setting that is passed to SuggestUtils.filt.
 */
package com.tmall.suggest;

public class SuggestConfig {
    public static int ITEM_LIMIT = 1;
}

package com.tmall.wireless.module.search.xbase.beans;

/**
 * Stand-in for the suggestion answer's history and "magic" entries (in no part): no reader takes
 * a member of them.
 */
public class SuggestMagicItemBean {
}

/*
 * Carries one search action to an engine: msgId selects open-URL (1) or modify-and-search (2),
 * alongside the URL and a TMStaRecord.
 */
package com.tmall.wireless.module.search.weapp;

import com.tmall.wireless.datatype.TMStaRecord;

public class SearchEvent
{
  public static final int MODIFY_PARAM_AND_SEARCH_EVENT = 2;
  public static final int OPEN_URL_EVENT = 1;
  public int msgId;
  public TMStaRecord staRecord;
  public String url;
}

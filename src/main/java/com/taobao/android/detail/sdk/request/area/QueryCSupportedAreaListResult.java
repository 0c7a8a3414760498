/*
 * Typed result for the c area-list client, adding nothing to the base.
 */
package com.taobao.android.detail.sdk.request.area;

public class QueryCSupportedAreaListResult extends BasicQuerySupportedAreaListResult {}

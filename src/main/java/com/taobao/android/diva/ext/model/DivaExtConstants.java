/*
 * Holds the string identifiers for three business scenes as shared constants.
 */
package com.taobao.android.diva.ext.model;

public class DivaExtConstants {

    public static final String BIZ_ID_SCENE = "scene";

    public static final String BIZ_ID_DETAIL = "detail";

    public static final String BIZ_ID_DETAIL_SEE_MORE = "detailSeeMore";

}

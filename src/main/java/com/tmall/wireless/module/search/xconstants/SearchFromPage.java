/*
 * Fixed strings naming the page a search was started from: home, category, search result or search
 * input. The fields are public static but not final, so any code can reassign them at run time.
 */
package com.tmall.wireless.module.search.xconstants;

public class SearchFromPage {
    public static String FROM_HOME_PAGE = "homepage";
    public static String FROM_CATEGORY_PAGE = "categorypage";
    public static String FROM_SEARCH_RESULT_PAGE = "resultpage";
    public static String FROM_SEARCH_INPUT_PAGE = "inputpage";
}

/*
 * Serializable container for the news list, with a fixed serialVersionUID for stable
 * serialization.
 */
package com.taobao.ju.android.common.model.news.get;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsMo implements Serializable {
    private static final long serialVersionUID = 319827189964905515L;
    public ArrayList<NewsItem> newsList;
}

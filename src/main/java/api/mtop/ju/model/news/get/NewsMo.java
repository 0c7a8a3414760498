/*
 * Serializable payload of the news-get response, wrapping the list of news items.
 */
package api.mtop.ju.model.news.get;

import java.io.Serializable;
import java.util.ArrayList;

public class NewsMo implements Serializable {
    private static final long serialVersionUID = 319827189964905515L;
    public ArrayList<NewsItem>	newsList;
}

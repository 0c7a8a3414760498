/*
 * Serializable holder for one news entry's content text.
 */
package api.mtop.ju.model.news.get;

public class NewsItem implements java.io.Serializable {
    public String content;				//news content
}

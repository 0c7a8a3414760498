package api.mtop.ju.model.news.get;

/**
 * Holds one news entry; content is its only field.
 */
public class NewsItem {
    public String content;				//news content
}

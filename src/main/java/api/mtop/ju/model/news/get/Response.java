/*
 * Response for news-get; getData hands back the NewsMo payload as is.
 */
package api.mtop.ju.model.news.get;

import com.taobao.jusdk.base.model.BaseNetResponse;

public class Response extends BaseNetResponse{
    public NewsMo data;

    @Override
    public Object getData() {
        return data;
    }
}

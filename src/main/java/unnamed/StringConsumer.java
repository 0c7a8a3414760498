package unnamed;

import com.taobao.tao.purchase.inject.Definition;

/**
 * What SourceProxy hands each reported source to.
 */
public interface StringConsumer extends Definition {
    void accept(String source);
}

package unnamed;

import com.taobao.tao.purchase.inject.Definition;

/**
 * What EventProxy hands each event to: a topic and its payload.
 */
public interface PairApplier extends Definition {
    void apply(Object topic, Object data);
}

package unnamed;

import com.taobao.tao.purchase.inject.Definition;

/**
 * What EventBusProxy hands each event to: a topic and its payload (MiscDataHandler).
 */
public interface EventPublisher extends Definition {
    void publish(Object topic, Object data);
}

package api.mtop.ju.model.order.all;

/**
 *
 * 订单类型
 *
 */
public enum OrderType {

    /**
     * 当前订单
     */
    CURRENT_ORDER,
    /**
     * 历史记录
     */
    HISTORY_ORDER;
}

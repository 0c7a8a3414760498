package api.mtop.ju.order.gets;

/**
 * 
 * 订单列表查询类型
 * 
 */
public enum OrderType{
	/**当前订单*/
	CURRENT_ORDER,
	
	/**已结束订单*/
	HISTORY_ORDER
}

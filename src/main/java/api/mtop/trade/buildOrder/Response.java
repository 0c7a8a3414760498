/*
 * Inherits all of BuildTradeResultNew and adds no fields of its own.
 */
package api.mtop.trade.buildOrder;

import com.taobao.jusdk.model.trader.BuildTradeResultNew;

public class Response extends BuildTradeResultNew {

}

/*
 * Order detail reply, inheriting all fields from JuOrderDetailMO and adding none.
 */
package api.mtop.ju.order.get.detail;

import com.taobao.jusdk.model.JuOrderDetailMO;

public class Response extends JuOrderDetailMO{
}

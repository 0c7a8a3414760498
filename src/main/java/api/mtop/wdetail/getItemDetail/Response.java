/*
 * Adds nothing to TbItemDetail and inherits all its fields.
 */
package api.mtop.wdetail.getItemDetail;

import com.taobao.jusdk.model.tbitem.TbItemDetail;

public class Response extends TbItemDetail {
}

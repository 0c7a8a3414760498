/*
 * Inherits every field of OperationBanners and adds none.
 */
package api.mtop.juwliserver.operationbanners.get;

import com.taobao.jusdk.model.OperationBanners;

public class Response extends OperationBanners {

}

/*
 * Brand details from the by-code reply; all brand fields are strings, and the brand's items are
 * JuItemSummary entries in indexedItemDOList.
 */
package api.mtop.juwliserver.branditem.get.bycode;

import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;

public class Response$BrandDetailModel {
	public String code;
	public String name;
	public String juLogo;
	public String juSlogo;
	public String juDiscount;
	public String juBanner;
	public String juBrand_id;
	public ArrayList<JuItemSummary> indexedItemDOList;
}

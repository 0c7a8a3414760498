/*
 * Brand list reply: an itemCount with the BrandModel entries in model.
 */
package api.mtop.juwliserver.brand.get;

import java.util.ArrayList;

public class Response$BrandResponse {
	public int itemCount;
	public ArrayList<Response$BrandModel> model;
}

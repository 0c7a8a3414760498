/*
 * One brand entry in the brand list reply; it is serializable, and every field, itemCount and
 * online included, is held as a String.
 */
package api.mtop.juwliserver.brand.get;

import java.io.Serializable;

public class Response$BrandModel implements Serializable {

	private static final long serialVersionUID = -8714564906151890804L;

	public String name;
	public String code;
	public String juLogo;
	public String juSlogo;
	public String juDiscount;
	public String juBanner;
	public String online;
	public String juBrand_id;
	public String itemCount;
}

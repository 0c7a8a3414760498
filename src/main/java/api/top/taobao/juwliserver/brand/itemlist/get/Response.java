/*
 * Holds a brand list reply in three nested layers: the outer Response, then a BrandListResponse
 * carrying brand_type and a Brands wrapper, then the Brands list of Brand objects. Each layer's
 * toString embeds the next layer's toString, so one call renders the whole tree.
 */
package api.top.taobao.juwliserver.brand.itemlist.get;

import api.response.TopResponse;

import com.taobao.jusdk.model.brand.Brand;

import java.util.ArrayList;

public class Response extends TopResponse {

	public BrandListResponse juwliserver_brand_itemlist_get_response;

	@Override
	public String toString() {
		return "Response [juwliserver_brand_itemlist_get_response="
				+ juwliserver_brand_itemlist_get_response + "]";
	}

	public static class BrandListResponse {

		public Brands ju_brands;
		
		/**
		 * Stays 1 unless something assigns it after construction.
		 */
		public int brand_type = 1;

		@Override
		public String toString() {
			return "BrandListResponse [brand_type=" + brand_type + ", ju_brands="
					+ ju_brands + "]";
		}

	}

	public static class Brands {

		public ArrayList<Brand> ju_brand;

		@Override
		public String toString() {
			return "Brands [ju_brand=" + ju_brand + "]";
		}
		
	}
	
}

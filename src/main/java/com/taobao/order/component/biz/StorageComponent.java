/*
 * Exposes the "fields" object of a component's JSON data as typed order attributes: order type,
 * ids, seller details, id lists and two flags. Most getters decode mData's "fields" into a
 * StorageField once with fastjson and then read that cached object, returning null or false when
 * it is absent. The two setters write to the inherited mFields and to the cached StorageField, so
 * both views hold the new value. getGroup, getMaxCount, getApiTag, getFbtSellerNick and
 * getNeedDegrade read mFields directly instead.
 */
package com.taobao.order.component.biz;

import com.alibaba.fastjson.JSONObject;
import com.taobao.order.component.Component;
import com.taobao.verify.Verifier;

import java.util.List;

public class StorageComponent extends Component{
	
	/**
	 * Stays null until getStorageField decodes it or a setter creates it.
	 */
	private StorageField			storageField;

	public StorageComponent(){
		if(Boolean.FALSE){
			String.valueOf(Verifier.class);
		}
	};
	
	public StorageComponent(JSONObject data){
		super(data);
		
	}
	
	public StorageField getStorageField(){
		// Decodes only while the cache is empty. If "fields" is missing, the result stays null and
		// each later call tries again.
		if(storageField == null){
			storageField = mData.getObject("fields", StorageField.class);
		}
		return storageField;
	}

	public String getOrderType(){
		// Calling getStorageField first fills the cache and guards the direct storageField read
		// that follows. The getters below use the same pattern.
		return getStorageField() == null? null:storageField.orderType;
	}
	
	public List<String> getItemTypes(){
		return getStorageField() == null? null:storageField.itemType;
	}
	
	public String getMainOrderId(){
		return getStorageField() == null? null:storageField.mainOrderId;
	}
	
	public void setMainOrderId(String mainOrderId){
		// mFields may still be unset here, so an empty JSONObject is created before the write.
		if(mFields == null){
			mFields = new JSONObject();
		}
		mFields.put("mainOrderId", mainOrderId);
		
		if(storageField == null){
			storageField = new StorageField();
		}
		storageField.mainOrderId = mainOrderId;
	}
	
	public String getOrderStatus(){
		return getStorageField() == null? null:storageField.statusCode;
	}
	
	public String getSellerId(){
		return getStorageField() == null? null:storageField.sellerId;
	}
	
	public String getSellerNick(){
		return getStorageField() == null? null:storageField.sellerNick;
	}
	
	public String getPhone(){
		return getStorageField() == null? null:storageField.phone;
	}
	
	public String getArchive(){
		return getStorageField() == null? null:storageField.archive;
	}
	
	public void setArchive(String archive){
		if(mFields == null){
			mFields = new JSONObject();
		}
		mFields.put("archive", archive);
		
		if(storageField == null){
			storageField = new StorageField();
		}
		storageField.archive = archive;
	}
	
	public List<String> getSubCatIds(){
		return getStorageField() == null? null:storageField.subCatIds;
	}
	
	public List<String> getSubOrderIds(){
		return getStorageField() == null? null:storageField.subOrderIds;
	}
	
	public List<String> getSubAuctionIds(){
		return getStorageField() == null? null:storageField.subAuctionIds;
	}
	
	public boolean isB2C(){
		// Reports false when there is no storage field, which matches the default of the primitive
		// field.
		return getStorageField() == null? false:storageField.isB2C;
	}
	
	public boolean isShopDisable(){
		return getStorageField() == null? false:storageField.shopDisable;
	}
	
	public String getGroup(){
		return mFields == null ? null : mFields.getString("group");
	}

	public int getMaxCount(){
		// A missing mFields or a missing "maxCount" both give 0, and {"maxCount":5} gives 5. The
		// null check on the first getInteger keeps the unboxing of the second from throwing.
		return mFields == null || mFields.getInteger("maxCount") == null ? 0 : mFields.getInteger("maxCount");
	}

	public String getApiTag(){
		return mFields == null ? null : mFields.getString("apiTag");
	}

	public String getFbtSellerNick(){
		return mFields == null ? null : mFields.getString("fbtSellerNick");
	}

	public boolean getNeedDegrade(){
		// Boolean.TRUE.equals treats a missing or null "needDegrade" as false, so only a true
		// value returns true.
		return mFields != null && Boolean.TRUE.equals(mFields.getBoolean("needDegrade"));
	}

	public String getPageName(){
		return getStorageField() == null? null:storageField.pageName;
	}
	
	@Override
	public String toString(){
		return super.toString() + " - StorageComponent "+"[" + ", orderType=" + getOrderType() + ", mainOrderId=" + getMainOrderId() + ", sellerId=" + getSellerId() + "]";
	}
	
	/**
	 * Target type when fastjson decodes "fields". Its public field names are matched against the
	 * JSON keys.
	 */
	public static class StorageField{
		public String		orderType;			//订单类型
		public String		mainOrderId;			// 主订单ID
		public String		statusCode;			//订单状态码
		public List<String>	itemType;			//record item type
		public String		sellerNick;			//卖家昵称
		public String		sellerId;			//卖家ID
		public String		archive;				//是否归档
		public List<String>	subOrderIds;			//record subOrderIds
		public List<String>	subAuctionIds;		//record subAuctionIds
		public List<String>	subCatIds;			//record subCatIds
		public boolean		shopDisable;			//判断shop是否disable
		public boolean		isB2C;				//判断是否B2C
		public String		phone;
		public String		pageName;

		public StorageField(){
			if(Boolean.FALSE){
				String.valueOf(Verifier.class);
			}
		}
	}

}

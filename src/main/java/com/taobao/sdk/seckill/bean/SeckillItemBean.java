/*
 * Holds one seckill entry: its id, the item id and the quantity wanted. Quantity is a primitive
 * int and reads 0 until set.
 */
package com.taobao.sdk.seckill.bean;

public class SeckillItemBean {
	/**
	 * seckillId
	 */
	private String id;
	/**
	 * seckill itemId
	 */
	private String itemId;
	/**
	 * need quantity
	 */
	private int quantity;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public int getQuantity() {
		return quantity;
	}
	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
	public String getItemId() {
		return itemId;
	}
	public void setItemId(String itemId) {
		this.itemId = itemId;
	} 
}

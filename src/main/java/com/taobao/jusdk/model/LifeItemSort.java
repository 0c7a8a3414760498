/*
 * Holds sort options per category. Each key of categorySortMap maps to a list of Sort entries;
 * each entry carries a direction flag, a location flag and a list of Order choices, and each
 * choice has a description, a display label and a parameter.
 */
package com.taobao.jusdk.model;

import java.util.ArrayList;
import java.util.HashMap;

public class LifeItemSort extends BaseMO {
	private static final long serialVersionUID = -717698130535112856L;
	
	public HashMap<String,  ArrayList<Sort>> categorySortMap;
	
	public static class Sort{
		/**
		 * TWO_WAY and NEED_POS share the value 1. ONE_WAY is never compared against, so any twoway
		 * value other than 1 counts as one-way.
		 */
		public static final int ONE_WAY = 0, TWO_WAY = 1, NEED_POS = 1;
		public int twoway;
		
		public int needPos;/*1：需要位置； 其他：不需要位置*/
		
		public ArrayList<Order> order;

		public boolean isTwoWay() {
			return twoway == TWO_WAY;
		}
		public boolean needPos() {
			return needPos == NEED_POS;
		}
		
		
		
		@Override
		public String toString() {
			return "Sort [twoway=" + twoway + ", needPos=" + needPos
					+ ", order=" + order + "]";
		}
		
		
	}
	
	public static class Order{
		public Order() {
			
		}
		
		public Order(String des, String show, String param) {
			this.des = des;
			this.show = show;
			this.param = param;
		}
		
		@Override
		public String toString() {
			return "Order [des=" + des + ", show=" + show + ", param=" + param
					+ "]";
		}

		public String des;
		
		/**详情页界面显示字段*/
		public String show;
		
		/**参数*/
		public String param;
	}

	@Override
	public String toString() {
		return "LifeItemSort [categorySortList=" + categorySortMap + "]";
	}
	
	

}

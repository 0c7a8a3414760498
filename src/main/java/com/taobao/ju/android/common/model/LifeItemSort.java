/*
 * Holds sort options per category: categorySortMap maps a key to a list of Sort entries, each with
 * a direction flag, an addPos flag and a list of Order choices carrying des, show and param
 * strings.
 */
package com.taobao.ju.android.common.model;

import java.util.ArrayList;
import java.util.HashMap;

public class LifeItemSort extends BaseMO{
	
	private static final long serialVersionUID = -717698130535112856L;

	public HashMap<String, ArrayList<Sort>> categorySortMap;

	@Override
	public String toString() {
		return "LifeItemSort [categorySortList=" + categorySortMap + "]";
	}
	
	public static class Sort{

		/**
		 * TWO_WAY and NEED_POS are both 1; isTwoWay and needPos() compare against them, so 0 or
		 * any other value reads as false.
		 */
		public static final int TWO_WAY = 1;
		public static final int ONE_WAY = 0;
		public static final int NEED_POS= 1;
		
		public int twoway;				// 0 单向, 1双向
		public boolean isTwoWay(){
			return twoway == TWO_WAY;
		}
		
		public int needPos;				// 0 无需addPos, 1需要
		public boolean needPos(){
			return needPos == NEED_POS;
		}
		
		public ArrayList<Order> order;
		@Override
		public String toString() {
			return "Sort [twoway=" + twoway + ", needPos=" + needPos
					+ ", order=" + order + "]";
		}
		
	}
	
	public static class Order{

		public String des;
		public String show;
		public String param;
		
		public Order() {
		}
		
		public Order(String des, String show, String param) {
			super();
			this.des = des;
			this.show = show;
			this.param = param;
		}
		@Override
		public String toString() {
			return "Order [des=" + des + ", show=" + show + ", param=" + param
					+ "]";
		}
	}
	
}

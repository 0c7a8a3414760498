/*
 * Data shape for logistics lookups: orders hold bags, and each bag holds carrier fields, a mail
 * number and a list of transit entries with a time and a message.
 */
package com.taobao.ju.android.common.model.logistics.get;

import java.util.ArrayList;

/**
 * 物流信息
 * 
 */
public class LogisticsData {
	public boolean wlb;
	public ArrayList<LogisticOrder> orderList;

	public static class LogisticOrder {
		public String logisticNo;
		public ArrayList<Bag> bagList;

		public static class Bag {
			public String partnerName;
			public String logisType;
			public String mailNo;
			public ArrayList<Transit> transitList;

			public static class Transit {
				public String time;
				public String message;
			}

		}

	}
}

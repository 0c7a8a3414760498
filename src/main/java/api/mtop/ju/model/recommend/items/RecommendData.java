/*
 * Payload of recommend-items: the algorithm and time strings plus the summaries of the recommended
 * items.
 */
package api.mtop.ju.model.recommend.items;

import com.taobao.jusdk.model.JuItemSummary;

import java.util.ArrayList;

public class RecommendData {
	public String algorithms;
	public String time;
	public ArrayList<JuItemSummary> model;
}

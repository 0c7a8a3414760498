/*
 * Serializable record of one item: id, name, activation and start/end time fields, all stored as
 * strings.
 */
package api.mtop.ju.model.hudong;

import java.io.Serializable;

public class HudongItemTO implements Serializable{
	
	public String id;
	public String name;
	public String startTime;
	public String endTime;
	public String startTimeSpan;
	public String displayStartTime;
	public String displayEndTime;
	public String activated;
}

/*
 * Holds an amount and its unit and converts the amount to milliseconds; with a null unit the
 * amount is taken as milliseconds already.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public class TimeSpan {
	
	private long time;
	private TimeUnit unit;
	
	public TimeSpan(long time, TimeUnit unit) {
		this.time = time;
		this.unit = unit;
	}
	
	public long toMillis() {
		return unit == null ? time : unit.toMillis(time);
	}
	
}

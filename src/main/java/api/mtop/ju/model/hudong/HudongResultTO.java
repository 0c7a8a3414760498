/*
 * Serializable code and message pair; both stay null until assigned.
 */
package api.mtop.ju.model.hudong;

import java.io.Serializable;

public class HudongResultTO implements Serializable{
	
	public String code;
	public String message;
}

/*
 * Serializable group of six option fields, every one stored as a String.
 */
package api.mtop.ju.model.hudong;

import java.io.Serializable;

public class HudongOptStrTO implements Serializable{
	
	public String isLock;
	public String label;
	public String dist;
	public String stype;
	public String psize;
	public String reverse;
}

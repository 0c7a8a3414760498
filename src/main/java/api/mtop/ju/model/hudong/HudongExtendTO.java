/*
 * Serializable holder pairing a result block with an option-string block.
 */
package api.mtop.ju.model.hudong;

import java.io.Serializable;

public class HudongExtendTO implements Serializable{
	
	public HudongResultTO hudongResult;
	public HudongOptStrTO optStr;
}

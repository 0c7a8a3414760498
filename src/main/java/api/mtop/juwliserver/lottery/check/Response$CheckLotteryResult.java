/*
 * Serializable lottery check result with a code, a type, a string-to-string msg map and an int
 * second.
 */
package api.mtop.juwliserver.lottery.check;

import java.io.Serializable;
import java.util.HashMap;

public class Response$CheckLotteryResult implements Serializable {
	private static final long serialVersionUID = 1L;

	// 提示码
    public int code;
    // 状态
    public int type;
    // 提示信息
    public HashMap<String, String> msg;
    public int second;
}

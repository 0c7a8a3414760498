/*
 * Serializable reply to the join-group request, adding no fields to those it inherits from
 * JoinGroupResult.
 */
package api.mtop.ju.group.join;

import com.taobao.jusdk.model.trader.JoinGroupResult;

import java.io.Serializable;

public class Response extends JoinGroupResult implements Serializable{
	private static final long serialVersionUID = 1L;

}

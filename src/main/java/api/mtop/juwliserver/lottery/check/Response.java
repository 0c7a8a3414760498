/*
 * Lottery check reply wrapping one CheckLotteryResult in model.
 */
package api.mtop.juwliserver.lottery.check;

public class Response {
    public Response$CheckLotteryResult model;
}

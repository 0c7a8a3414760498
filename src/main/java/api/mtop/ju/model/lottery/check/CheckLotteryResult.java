package api.mtop.ju.model.lottery.check;

import java.io.Serializable;
import java.util.HashMap;

public class CheckLotteryResult implements Serializable {
    public int code; //返回值：101:抽奖成功；201:已经抽过；202:时间未到；203:配置错误；204:次数限制；205:无抽奖机会
    public int second; //500~1000内随机数
    public int type; //type=1 正在幸运抽 type=2 恭喜拍下
    //ruleid对应0：name 奖品名
    //ruleid对应1：code 奖品码
    //ruleid对应2：command 通知码
    //ruleid对应3：url 网页
    public HashMap<String, String> msg;  //奖品status=1
}

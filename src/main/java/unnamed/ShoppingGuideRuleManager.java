/*
 * Holds shopping guide rules read from config and picks the first one the current counters
 * satisfy. The constructor, reached once through getInstance, loads the switch and the rule list
 * and marks each rule key as unconsumed. findAvailableRule checks each rule against the switch, a
 * persisted per-rule count, a time window and three count comparisons, and skips consumed rules.
 * markConsumed, allConsumed and isConsumed track use, and reset clears the counters and state.
 */
package unnamed;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.PreferenceUtil;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.shoppingguide.model.RuleComponent;
import com.taobao.ju.android.common.shoppingguide.model.RuleItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 执行任务代码
 * 
 */
public class ShoppingGuideRuleManager {

    public static final String logTag = ShoppingGuideRuleManager.class.getSimpleName();

    /**
     * 当前使用规则
     */
    public RuleComponent currentRule;

    /**
     * 是否加载中
     */
    public boolean loading = false;

    /**
     * 读取的规则配置
     */
    private ArrayList<RuleComponent> rules =new ArrayList<RuleComponent>();

    /**
     * Parses rule times written as year-month-day hour:minute:second in the device's default time
     * zone.
     */
    private SimpleDateFormat dateFormat =new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 规则是否有使用
     */
    private HashMap<String,Boolean> consumedRules =new HashMap<String, Boolean>();

    /**
     * 引导总开关
     */
    private boolean enabled;

    /**
     * 点击次数
     */
    private int clickCount;

    /**
     * 品牌点击总数
     */
    private int brandClickCount;

    /**
     * 单品展现次数
     */
    private int exposeCount;


    private ShoppingGuideRuleManager() {
        // 这个类初始化时判断是否需要加载规则
        loadRules();
    }

    private void loadRules() {
        try {
            // 读取规则
            JSONObject config= MiscDataUtils.getShoppingGuideToday();
            if(config != null){
                String switchStr= (String) config.get("switch");
                // The guide is enabled only when switch is exactly on, case-sensitive. A null
                // config leaves it disabled with no rules.
                if(!TextUtils.isEmpty(switchStr) && TextUtils.equals(switchStr,"on")){
                    enabled =true;
                }else{
                    enabled =false;
                }

                JSONArray data = (JSONArray) config.get("data");
                // A missing data array throws here, and the catch only logs it, leaving enabled
                // set and the earlier empty rule list in place.
                rules=(ArrayList<RuleComponent>) JSON.parseArray(data.toJSONString(), RuleComponent.class);
                Iterator<RuleComponent> i = rules.iterator();
                while(i.hasNext()) {
                    RuleComponent r = i.next();
                    // Each rule key starts unconsumed, and rules sharing a key share one entry.
                    consumedRules.put(r.getKey(),false);
                }
            }
        }catch(Exception e){
            LogUtil3.logError(logTag, e);
        }
    }

    /**
     * 根据当前计数返回最近最符合的一个规则
     */
    public RuleComponent findAvailableRule() {
        RuleComponent rtn = null;
        try{
            Iterator<RuleComponent> i = rules.iterator();
            while(i.hasNext()) {
                RuleComponent r = i.next();

                // 如果
                // 	当前统计加起来满足规则的数量
                // 	且没有达到最大次数
                // 	且在指定时间段内
                // 	且没有被消费过
                // 则匹配成功
                if(enabled
                        && r != null
                        && r.rule != null
                        && isUnderMaxCount(r)
                        && isInTimeWindow(r)
                        && matchesCount(r.rule.getExposeItem(), exposeCount-1)
                        && matchesCount(r.rule.getClickItem(), clickCount)
                        && matchesCount(r.rule.getClickBrand(), brandClickCount)
                        && !consumedRules.get(r.getKey())) {
                    // The first rule in config order that passes every check is returned.
                    // exposeCount is compared minus one, so a rule of expose >= 1 passes when
                    // exposeCount is 2 but not when it is 1.
                    return r;
                }
            }
        }catch(Exception e){
            LogUtil3.logError(logTag, e);
        }
        // Null means no rule matched or a check threw.
        return rtn;
    }

    private boolean isUnderMaxCount(RuleComponent r) {
        boolean rtn=false;
        if(r!=null){
            // The per-rule count comes from the SP_SETTING preferences under the rule key,
            // defaulting to 0, and must stay strictly below maxCount, so a maxCount of 0 never
            // passes.
            int count= PreferenceUtil.getInt(AppContext.getContext(), "SP_SETTING", r.getKey(), 0);
            LogUtil3.logError(logTag,"count: "+count);
            if(count<r.maxCount){
                rtn=true;
            }
        }
        return rtn;
    }

    private boolean isInTimeWindow(RuleComponent r) {
        boolean rtn=false;
        if(r!=null){
            // A rule without a start or end time is always in window. Otherwise server time must
            // lie strictly between the two, and a parse failure counts as outside.
            if(TextUtils.isEmpty(r.startTime)||TextUtils.isEmpty(r.endTime)){
                rtn=true;
            }else{
                try {
                    Date date1=dateFormat.parse(r.startTime);
                    long start=date1.getTime();
                    date1=dateFormat.parse(r.endTime);
                    long end=date1.getTime();
                    long now=ServerTimeSynchronizer.currentServerTime();
                    if(now>start && now<end){
                        rtn=true;
                    }
                } catch (Exception e) {
                    LogUtil3.logError(logTag, e);
                }

            }
        }
        return rtn;
    }

    /**
     * 测试count性质
     */
    private boolean matchesCount(RuleItem ruleItem,int count) {
        //如果某条件不存在 则不匹配
        if (ruleItem == null) {
            // A null condition fails, so a rule lacking any of its three count conditions can
            // never match.
            return false;
        }

        boolean isValid = true;
        int ruleNum = ruleItem.count;
        // The count is compared against ruleNum. With ruleNum 3, >= accepts 3 and above, = only 3,
        // > 4 and above, <= up to 3, and < up to 2; any other code fails.
        String code = ruleItem.comparsion;
        //大于等于
        if(TextUtils.equals(code,">=")){
            if(count < ruleNum){
                isValid = false;
            }
        }
        //等于
        else if(TextUtils.equals(code,"=")){
            if(count != ruleNum){
                isValid = false;
            }
        }
        //大于
        else if(TextUtils.equals(code,">")){
            if(count <= ruleNum){
                isValid = false;
            }
        }
        //小于等于
        else if(TextUtils.equals(code,"<=")){
            if(count > ruleNum){
                isValid = false;
            }
        }
        //小于
        else if(TextUtils.equals(code,"<")){
            if(count >= ruleNum){
                isValid = false;
            }
        }
        //都不符合 没有匹配上
        else{
            isValid = false;
        }

        return isValid;
    }

    public void markConsumed(RuleComponent ruleComponent) {
        consumedRules.put(ruleComponent.getKey(),true);
    }

    /**
     * 测试是否所有规则都被消费过了
     */
    public boolean allConsumed() {
        boolean rtn=true;
        try{
            Iterator<RuleComponent> i = rules.iterator();
            while(i.hasNext()) {
                RuleComponent r = i.next();
                // 有一条没消费就没有消费完
                if(!consumedRules.get(r.getKey())) {
                    // One unconsumed rule is enough for false, and an empty rule list gives true.
                    rtn= false;
                    break;
                }
            }
        }catch(Exception e){
            LogUtil3.logError(logTag, e);
        }
        return rtn;
    }

    public boolean isConsumed(RuleComponent ruleComponent) {
        return consumedRules.get(ruleComponent.getKey());
    }

    public RuleComponent getCurrentRule() {
        return currentRule;
    }

    public void reset() {
        // 清掉所有计数
        this.brandClickCount = 0;
        this.exposeCount = 0;
        this.clickCount = 0;

        this.currentRule = null;
        // After this, rules is null, so findAvailableRule's loop throws and its catch yields null,
        // while allConsumed keeps its initial true. loadRules runs only from the constructor.
        this.rules = null;
        this.consumedRules.clear();
    }

    static class SingletonHolder {
        /**
         * The holder class creates the single instance on the first getInstance call, and JVM
         * class initialisation makes that creation happen once.
         */
        public final static ShoppingGuideRuleManager INSTANCE = new ShoppingGuideRuleManager();

        private SingletonHolder() {
        }
    }

    public static ShoppingGuideRuleManager getInstance() {
        return SingletonHolder.INSTANCE;
    }
}

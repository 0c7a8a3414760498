/*
 * Static facade that keeps the Context and app key given at init and forwards configuration
 * (logging, environment, session, listeners) to MtopConfig, NetBusUtil and the listener managers.
 * It sends requests by wrapping them in MTOP actors run by an ActorExecutor. initTMNetBus is
 * expected to run first, because every request and most setters read the static context, and
 * setPrintLog and setSpdyOpen dereference it directly. Both send paths check network readiness
 * first, then route on the request's gate type; any gate other than MTOP yields null.
 */
package com.tmall.wireless.netbus;

import android.content.Context;

import com.tmall.wireless.search.R;
import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetEnvironment;
import com.tmall.wireless.netbus.base.TMNetGateType;
import com.tmall.wireless.netbus.gate.mtop.MtopConfig;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.netListener.ITMNetListener;
import com.tmall.wireless.netbus.netListener.login.ITMNetLoginListener;
import com.tmall.wireless.netbus.netListener.login.NetLoginManager;
import com.tmall.wireless.netbus.netListener.netenv.ITMNetConnectListener;
import com.tmall.wireless.netbus.netListener.netenv.NetEnvManager;
import com.tmall.wireless.netbus.netListener.special.IProtectAtteckListener;
import com.tmall.wireless.netbus.netactor.mtop.MtopAsyncActor;
import com.tmall.wireless.netbus.netactor.mtop.MtopSyncActor;
import com.tmall.wireless.netbus.util.NetBusUtil;

import mtopsdk.mtop.domain.EnvModeEnum;
import mtopsdk.mtop.intf.Mtop;

/**
 * 网络请求统一处理入口，支持同步、异步模式
 */
@Deprecated
public class NetBus
{
    /**
     * 通过{@link #initTMNetBus(String, Context)}传递进来的上下文Context对象
     */
    private static Context context;

    /**
     * 业务身份id，通过{@link #initTMNetBus(String, Context)}传递进来
     */
    private static String appKey;

    /** 当前环境模式 */
    private static TMNetEnvironment environment;

    private NetBus() {

    }

    /**
     * 初始化业务配置变量
     * 
     * @param appKey 业务身份id
     * @param context 上下文Context
     */
    public static void initTMNetBus(String appKey, Context context) {
        // The fields are set before MtopConfig.init, so later static calls see the same context
        // and key that were passed to it.
        NetBus.appKey = appKey;
        NetBus.context = context;
        MtopConfig.init(NetBus.appKey, NetBus.context);
    }

    /**
     * 同步发起业务逻辑接口调用请求；仅支持MTOP网关，其它网关返回null
     * 
     * @param netRequestObj 待发送的请求
     * @param tmallTMNetResultClazz 待发送请求的返回类型
     * @return 请求结果
     */
    public static <T> T sendRequest(TMNetBaseRequest netRequestObj, Class<?> tmallTMNetResultClazz) {

        // 检查网络状态
        NetEnvManager.checkNetConnectReady(context);

        // 调用actor执行同步请求
        if (netRequestObj.getGateType() == TMNetGateType.MTOP) {
            // A new actor and executor are built for each call. ActorExecutor runs the actor on
            // this thread, so this blocks until the MTOP call returns, and a thrown exception
            // comes back as null.
            MtopSyncActor actor = new MtopSyncActor(context, netRequestObj, tmallTMNetResultClazz);
            ActorExecutor<T> actorExecutor = new ActorExecutor<T>();
            return actorExecutor.sendRequest(actor);
        }
        return null;
    }

    /**
     * 异步发起业务逻辑接口调用请求；仅支持MTOP网关，其它网关返回null
     * 
     * @param netRequestObj 待发送的请求，MTOP网关时须为TMNetMtopBaseRequest
     * @param tmallTMNetResultClazz 待发送请求的返回类型
     * @param netListener 异步处理回调接口
     * 
     * @return 请求结果
     */
    public static Object sendAsyncRequest(TMNetBaseRequest netRequestObj, Class<?> tmallTMNetResultClazz,
            ITMNetListener netListener) {
        // 检查网络状态
        NetEnvManager.checkNetConnectReady(context);

        // 设置异步请求的预回调函数，供用户页面执行自定义操作
        netListener.onPreExecute();

        // 调用actor执行异步请求
        if (netRequestObj.getGateType() == TMNetGateType.MTOP) {
            // onPreExecute has already fired at this point, even for non-MTOP gates, which then
            // get null with no further callback here. The cast throws ClassCastException if an
            // MTOP-gated request is not a TMNetMtopBaseRequest.
            TMNetMtopBaseRequest mtopRequestObj = (TMNetMtopBaseRequest)netRequestObj;
            MtopAsyncActor actor = new MtopAsyncActor(context, mtopRequestObj, tmallTMNetResultClazz, netListener);
            ActorExecutor<Object> actorExecutor = new ActorExecutor<Object>();
            // The async actor is still invoked on the calling thread; the caller receives
            // MtopAsyncActor.call's return value, or null if it throws.
            return actorExecutor.sendAsyncRequest(actor);
        }

        return null;
    }

    /**
     * 手动设置session到网络层，供网络请求时使用；
     * 
     * @param key 用于存储的key
     * @param value 用于存储的具体内容
     * @param domain 域
     */
    public static void setSesstion(String key, String value, String domain) {
        // Registers the session entry on the Mtop instance tied to the stored context.
        Mtop.instance(context).registerSessionInfo(key, value, domain);
    }

    /**
     * 设置tmnetbus的打印开关，开启或关闭打印log
     * 
     * 默认为true
     * 
     * @param pirintLogSwtich
     */
    public static void setPrintLog(boolean pirintLogSwtich) {
        // The notice is logged before the switch changes. The same value is then pushed to
        // NetBusUtil and MtopConfig so both log layers agree.
        NetBusUtil.logd(context.getResources().getString(R.string.log_switch_info) + pirintLogSwtich);
        NetBusUtil.pirintLogSwtich = pirintLogSwtich;
        MtopConfig.setPrintLog(pirintLogSwtich);
    }

    /**
     * 不支持切换Spdy，仅根据网关类型输出提示信息
     * 
     * @param netGateType 当前设置的网关类型
     * @param spdyOpen 是否开启Spdy（未使用）
     */
    public static void setSpdyOpen(TMNetGateType netGateType, boolean spdyOpen) {
        // spdyOpen is ignored; only a message is logged, and the message depends on whether the
        // gate is MTOP.
        if (netGateType == TMNetGateType.MTOP) {
            NetBusUtil.logd(context.getResources().getString(R.string.mtop_spdy_change_error_msg));
        } else {
            NetBusUtil.logd(context.getResources().getString(R.string.default_spdy_change_error_msg));
        }
    }

    /**
     * 设置请求地址环境
     * 
     * @param envName
     */
    public static void setEnv(String envName) {
        // environment is overwritten even when the parsed value matches none of the branches
        // below, and in that case the MTOP mode is left unchanged. STAGE maps to PREPARE, and MOCK
        // maps to TEST_SANDBOX.
        environment = TMNetEnvironment.parseEnv(envName);

        if (environment == TMNetEnvironment.TEST) {
            MtopConfig.switchEnvMode(EnvModeEnum.TEST);
        } else if (environment == TMNetEnvironment.STAGE) {
            MtopConfig.switchEnvMode(EnvModeEnum.PREPARE);
        } else if (environment == TMNetEnvironment.MOCK) {
            MtopConfig.switchEnvMode(EnvModeEnum.TEST_SANDBOX);
        } else if (environment == TMNetEnvironment.PRODUCT) {
            MtopConfig.switchEnvMode(EnvModeEnum.ONLINE);
        }

    }

    /**
     * 支持外部加载登录监听器
     * 
     * @param loginListener
     */
    public static void setLoginLisener(ITMNetLoginListener loginListener) {
        NetLoginManager.setLoginListener(loginListener);
    }

    /**
     * 增加网络监听器，用于判断网络状态
     * 
     * @param netConnectListener
     */
    public static void setNetConnectLisener(ITMNetConnectListener netConnectListener) {
        NetEnvManager.setNetConnectListener(netConnectListener);
    }

    /**
     * 设置mtop的protectAtteckListener的监听，处理异常事件
     * 
     * @param protectAtteckListener
     */
    public static void setProtectAtteckListener(IProtectAtteckListener protectAtteckListener) {
        MtopConfig.setIProtectAtteckListener(protectAtteckListener);
    }
}

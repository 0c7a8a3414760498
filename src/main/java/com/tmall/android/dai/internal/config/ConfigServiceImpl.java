/*
 * Loads and applies the on-device computing configuration, picking its source by a degrade switch
 * read from Orange. syncConfig resets the stored config version and degrade state, then
 * applyDegrade either listens to an Orange namespace that carries the full config (degraded) or to
 * one that carries an update notice leading to an MTOP request (not degraded). Both paths end in
 * onConfigValueChange, which runs applyConfig on a background thread. applyConfig skips versions
 * already stored in DaiEnvironment, applies a per-day user gray gate and device blocklists, sets
 * global switches and registers or unregisters each model built by buildModel. A failed MTOP
 * request switches the source to Orange.
 */
package com.tmall.android.dai.internal.config;

import android.os.Build;
import android.text.TextUtils;

import com.taobao.orange.OrangeConfig;
import com.taobao.orange.OrangeConfigListenerV1;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.tmall.android.dai.adapter.DAIUserAdapter;
import com.tmall.android.dai.internal.Constants;
import com.tmall.android.dai.internal.DaiEnvironment;
import com.tmall.android.dai.internal.context.AdapterHolder;
import com.tmall.android.dai.internal.datachannel.DataChannelStrategy;
import com.tmall.android.dai.internal.datachannel.MtopSender;
import com.tmall.android.dai.internal.soloader.SoLoader;
import com.tmall.android.dai.internal.util.DaiMonitor;
import com.tmall.android.dai.internal.util.Checks;
import com.tmall.android.dai.internal.util.FileMd5Checker;
import com.tmall.android.dai.internal.util.JsonUtil;
import com.tmall.android.dai.internal.util.LogUtils;
import com.tmall.android.dai.internal.util.ModelFileUtil;
import com.tmall.android.dai.internal.util.StringUtil;
import com.tmall.android.dai.internal.util.ThreadUtil;
import com.tmall.android.dai.model.DAIModel;
import com.tmall.android.dai.model.DAIModelAfterData;
import com.tmall.android.dai.model.DAIModelDataChannel;
import com.tmall.android.dai.model.DAIModelDataType;
import com.tmall.android.dai.model.DAIModelInput;
import com.tmall.android.dai.model.DAIModelOutput;
import com.tmall.android.dai.model.DAIModelResource;
import com.tmall.android.dai.model.DAIModelTrigger;
import com.tmall.android.dai.model.DAIModelTriggerType;
import com.tmall.android.dai.model.DAIModelUtData;
import com.tmall.android.dai.model.DAIModelUtRuleData;

import java.io.File;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 融合计算配置服务。逻辑包含：
 * 1、向服务器请求并解析结果
 * 2、控制服务器降级
 * 3、控制融合计算配置
 */
public final class ConfigServiceImpl implements ConfigService {

    private static final String TAG = "ConfigServiceImpl";

    /**
     * 当前模式是否已降级。true-降级模式；false-非降级模式；null-未知
     */
    private volatile Boolean degraded = null;
    /**
     * 是否已向MTOP发起请求
     */
    private boolean requestingMtopConfig = false;

    /**
     * 同步融合计算配置
     */
    @Override
    public synchronized void syncConfig() {
        // Clearing the stored version lets the next config be processed again by handleMtopConfig
        // and applyConfig, even if it carries the version already applied. Resetting degraded to
        // null makes the following applyDegrade call always pick a source, because its change test
        // passes for null.
        LogUtils.logDAndReport(TAG, "同步配置信息");

        // 首先清除原有版本号信息，确保重新处理配置信息
        DaiEnvironment.getInstance().setConfigVersion(null);
        // 清除降级信息，动态获取降级配置，以便在使用过程中完成降级逻辑
        degraded = null;

        // The switch defaults to "false", so with no remote value the MTOP source is chosen.
        String val = OrangeConfig.getInstance().getConfig("edge_computer_switch", "degrade", "false");
        this.applyDegrade(val);
        // The listener is registered after the first applyDegrade, so the initial source comes
        // from the value read here and later switch changes follow through the listener.
        registerConfigListener();
    }

    /**
     * Empty values are ignored and leave the current source in place. Any non-empty value other
     * than "true" in any case counts as not degraded, so "TRUE" degrades while "yes" or "0"
     * selects MTOP. The source is switched only when the state is unknown or differs, so repeated
     * equal values cause no re-registration.
     */
    synchronized void applyDegrade(String val) {
        if (!TextUtils.isEmpty(val)) {
            boolean isDegrade = val.equalsIgnoreCase("true");
            if (degraded == null || degraded.booleanValue() != isDegrade) {
                degraded = isDegrade;
                LogUtils.logD(TAG, "isDegrade=" + degraded);

                // 触发控制器
                if (degraded) {
                    this.switchToOrangeConfig();
                } else {
                    this.switchToMtopConfig();
                }
            }
        }
    }

    /**
     * 注册降级配置监听器
     */
    private void registerConfigListener() {
        OrangeConfig.getInstance().registerListener(new String[]{"edge_computer_switch"}, new DegradeConfigListener(this));
    }

    /**
     * 降级后，使用Orange配置信息
     */
    private void switchToOrangeConfig() {
        LogUtils.logDAndReport(TAG, "已降级，使用Orange配置信息。");

        // Orange配置信息开关
        OrangeConfig.getInstance().unregisterListener(new String[]{"edge_computer_update_info"});
        // The MTOP notice namespace is dropped first so that only one source feeds
        // onConfigValueChange. The current value is then read at once, so a config already present
        // is applied without waiting for a change.
        OrangeConfig.getInstance().registerListener(new String[]{"edge_computer_orange_config"}, new OrangeConfigListener(this));
        String val = OrangeConfig.getInstance().getConfig("edge_computer_orange_config", "config", null);
        // An empty value leaves the config already applied untouched.
        if (!TextUtils.isEmpty(val)) {
            onConfigValueChange(val);
        }
    }

    /**
     * 未降级，使用服务器配置信息
     */
    private void switchToMtopConfig() {
        LogUtils.logDAndReport(TAG, "使用MTOP配置信息。");

        // Orange配置信息
        OrangeConfig.getInstance().unregisterListener(new String[]{"edge_computer_orange_config"});

        // MTOP配置信息
        OrangeConfig.getInstance().registerListener(new String[]{"edge_computer_update_info"}, new MtopConfigListener(this));
        // Works like switchToOrangeConfig in reverse: the full-config namespace is unregistered
        // and the current notice is handled straight away, and an empty notice triggers an MTOP
        // request in handleMtopConfig.
        String val = OrangeConfig.getInstance().getConfig("edge_computer_update_info", "config", null);
        handleMtopConfig(val, false);
    }

    /**
     * The notice is read only for its version and its gray value, not for the config itself. An
     * empty value requests the config directly. A version equal to the stored one does nothing.
     * Otherwise the user must pass isGlobalEnabled before a request is sent, or DAI is switched
     * off without fetching. Parse errors are only logged and change no state.
     */
    void handleMtopConfig(String val, boolean isChange) {
        LogUtils.logI(TAG, "onMtopConfigValueChange, val=" + val);

        if (TextUtils.isEmpty(val)) {
            requestMtopConfig();
        } else {
            try {
                UpdateConfig updateConfig = JsonUtil.fromJson(val, UpdateConfig.class);
                if (updateConfig != null) {
                    String newVersion = updateConfig.version;
                    String oldVersion = DaiEnvironment.getInstance().getConfigVersion();
                    // The stored version is the one recorded by applyConfig, so a notice naming
                    // the version already applied is not fetched again.
                    if (TextUtils.equals(newVersion, oldVersion)) {
                        LogUtils.logI(TAG, "Config has been processed.");
                    } else if (isGlobalEnabled(updateConfig.enabled)) {
                        requestMtopConfig();
                    } else {
                        DaiEnvironment.getInstance().setDaiEnabled(false);
                        LogUtils.logI(TAG, "DAI is disabled");
                    }
                }
            } catch (Exception e) {
                LogUtils.logE(TAG, e.getMessage(), e);
            }
        }
    }

    /**
     * 向服务端请求配置信息
     */
    private synchronized void requestMtopConfig() {
        // The flag blocks a second request while one is in flight. Each callback clears it so that
        // the next notice can request again.
        if (!requestingMtopConfig) {
            requestingMtopConfig = true;
            LogUtils.logI(TAG, "requestMtopConfig");
            MtopSender.getInstance().sendMtopData(Constants.Api.CONFIG_DATA, null, new IRemoteBaseListener() {
                @Override
                public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
                    LogUtils.logE(TAG, "onSystemError, " + mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                    requestingMtopConfig =false;

                    // A failed request marks the state degraded and falls back to the Orange full
                    // config. A later "true" switch value then causes no further switch in
                    // applyDegrade, while a "false" one moves back to MTOP.
                    degraded = true;
                    switchToOrangeConfig();
                }

                @Override
                public void onError(int i, MtopResponse mtopResponse, Object o) {
                    LogUtils.logE(TAG, "onError, " + mtopResponse.getRetCode() + ":" + mtopResponse.getRetMsg());
                    requestingMtopConfig =false;

                    // Business errors take the same fallback as system errors.
                    degraded = true;
                    switchToOrangeConfig();
                }

                @Override
                public void onSuccess(int i, MtopResponse mtopResponse, BaseOutDo mtopBaseOutDo, Object o) {
                    // The flag is cleared before the body is read, so a new notice can start a
                    // request even if this response turns out empty.
                    requestingMtopConfig = false;

                    MtopConfigResponseData configData = null;
                    if (mtopBaseOutDo != null) {
                        // The response object is cast to MtopConfigResponse. A null body or an
                        // empty config string is ignored, leaving the current config in place.
                        configData = ((MtopConfigResponse) mtopBaseOutDo).getData();
                    }

                    LogUtils.logD(TAG, "onSuccess, responseData=" + configData);

                    if (configData != null && !TextUtils.isEmpty(configData.config)) {
                        onConfigValueChange(configData.config);
                    }
                }
            });
        }
    }

    /**
     * 配置数据发生改变的回调。
     *
     * @param configJson 最新有效配置数据的JSON字符串
     */
    protected void onConfigValueChange(final String configJson) {
        LogUtils.logD(TAG, "onConfigValueChange, config=" + configJson);

        // Parsing and applying run off the calling thread, which may be a listener or a network
        // callback. Any exception from applyConfig is logged and reported as a failure with code
        // 3001. Whatever applyConfig had already set before the exception stays set.
        ThreadUtil.executeBackground(new Runnable() {
            @Override
            public void run() {
                try {
                    applyConfig(configJson);

                    // commit success reported result
                    DaiMonitor.commitSuccess("Business", "syncConfig");
                } catch (Exception e) {
                    LogUtils.logE(TAG, e.getMessage(), e);
                    DaiMonitor.commitFail("Business", "syncConfig", String.valueOf(3001), e.getMessage());
                }
            }
        });
    }

    /**
     * 融合计算配置是否已启用
     *
     * @param maxConfigValue 系统配置参数值
     * @return true-许可；false-否
     */
    private boolean isGlobalEnabled(int maxConfigValue) {
        // 通过UTDID和日期确定一个整数。同一天内此数值固定不变，适用于用户级别的控制
        Calendar calendar = Calendar.getInstance();
        // Gives the user a bucket number, the remainder modulo 10000, that stays fixed within a
        // day and moves the next day; a higher maxConfigValue lets more buckets in. Example:
        // hashCode 12345 on day 10 gives 12345 + 1830 = 14175, so bucket 4175, which passes for
        // maxConfigValue 5000 and fails for 4000.
        int day = calendar.get(Calendar.DAY_OF_YEAR);

        String utdid = AdapterHolder.getUserAdapter().getUtdid();
        int code = utdid.hashCode();
        int identityCode = Math.abs(code + day * 183) % 10000;

        LogUtils.logD(TAG, "globalEnabledCode=" + identityCode);

        return identityCode < maxConfigValue;
    }

    /**
     * Synchronized so that background runs from several onConfigValueChange calls apply one at a
     * time, and the version check sees the result of the previous run.
     */
    protected synchronized void applyConfig(String configJson) {
        Config config = JsonUtil.fromJson(configJson, Config.class);
        Checks.checkNotNull(config, "Config is null, json=" + configJson);

        // 如果配置版本号一致，不再重复处理
        String newVersion = config.version;
        String oldVersion = DaiEnvironment.getInstance().getConfigVersion();
        // An identical version returns early; syncConfig clears the stored version to force the
        // config to be applied again.
        if (TextUtils.equals(newVersion, oldVersion)) {
            LogUtils.logI(TAG, "Config has been processed.");
            return;
        }

        // 记录配置信息
        LogUtils.logConfigAndReport(configJson);

        // 记录新的配置版本号
        DaiEnvironment.getInstance().setConfigVersion(config.version);

        // 是否在灰度范围内
        boolean isGlobalEnabled = this.isGlobalEnabled(config.enabled);
        // The version is stored before this gate, so a user left outside the gray range is not
        // evaluated again for the same version until syncConfig clears it. Passing the gate
        // enables DAI before the device checks, which may turn it back off.
        if (isGlobalEnabled) {
            DaiEnvironment.getInstance().setDaiEnabled(true);
            LogUtils.logI(TAG, "DAI is enabled");

            // 首先验证设备是否可以运行融合计算，即是否位于禁用机型和禁用系统版本列表中
            do {
                // 禁用机型
                if (config.notSupportedDevices != null && config.notSupportedDevices.size() > 0) {
                    // Entries must equal "BRAND MODEL" ignoring case, e.g. brand "acme" with model
                    // "X1" matches the entry "ACME x1". A match disables DAI, and the break leaves
                    // the outer block, skipping the OS check, engine loading, global switches and
                    // models.
                    String deviceName = Build.BRAND + " " + StringUtil.makeSafe(Build.MODEL);
                    LogUtils.logD(TAG, "当前设备型号：" + deviceName);
                    boolean isOk = true;
                    for (String name : config.notSupportedDevices) {
                        if (!TextUtils.isEmpty(deviceName) && name.equalsIgnoreCase(deviceName)) {
                            isOk = false;
                            break;
                        }
                    }
                    if (!isOk) {
                        LogUtils.logWAndReport(TAG, "当前设备为禁止运行设备。设备型号=" + deviceName);
                        // 运行环境错误
                        DaiEnvironment.getInstance().setDaiEnabled(false);
                        break;
                    }
                }

                // 禁用系统版本
                if (config.notSupportOsVersions != null && config.notSupportOsVersions.size() > 0) {
                    // The release string is compared whole, ignoring case, so the entry "8.0" does
                    // not match a release of "8.0.0". Empty entries are skipped.
                    String val = Build.VERSION.RELEASE;
                    LogUtils.logD(TAG, "当前设备系统版本：" + val);
                    boolean isOk = true;
                    for (String s : config.notSupportOsVersions) {
                        if (!TextUtils.isEmpty(s) && s.equalsIgnoreCase(val)) {
                            isOk = false;
                            break;
                        }
                    }
                    if (!isOk) {
                        LogUtils.logWAndReport(TAG, "当前设备为禁止运行设备。系统版本=" + val);
                        // 运行环境错误
                        DaiEnvironment.getInstance().setDaiEnabled(false);
                        break;
                    }
                }

                // 设备级别的JavaScript计算引擎控制：
                // 如果远程配置信息中提供了JavaScript引擎信息，则使用远程配置信息
                do {
                    // Each inner do-while exits only its own block, so an engine that is already
                    // loaded skips just this step. Without a jsLib URL the engine is marked not
                    // loaded; otherwise the remote engine settings are stored in DaiEnvironment.
                    if (DaiEnvironment.getInstance().isJsLoaded()) {
                        break;
                    }

                    if (config.jsLib == null || TextUtils.isEmpty(config.jsLib.fileUrl)) {
                        DaiEnvironment.getInstance().setJsLoaded(false);
                    } else {
                        DaiEnvironment.getInstance().setJsConfig(config.jsLib);
                    }
                } while (false);

                // 设备级别的SO库加载控制
                do {
                    // Skipped when DaiEnvironment already reports the libraries loaded. Otherwise
                    // a configured soLibs set is downloaded and loaded, and without one
                    // SoLoader.loadLibrary(null) is called.
                    if (DaiEnvironment.getInstance().isSoLibLoaded()) {
                        break;
                    }

                    if (config.soLibs != null) {
                        SoLoader.downloadLibraryAndLoad(config.soLibs);
                    } else {
                        SoLoader.loadLibrary(null);
                    }
                } while (false);

                // 全局配置
                DaiEnvironment.getInstance().setComputeEnabled(config.tensorflowEnabled == 1);
                DaiEnvironment.getInstance().setUtMonitorEventIds(config.utEventIds); // 监控的事件
                // These integer switches, and the compute switch above, count as on only when
                // exactly 1; 0 or 2 turns them off.
                DaiEnvironment.getInstance().setUtReadEnabled(config.utReadEnabled == 1);
                DaiEnvironment.getInstance().setUtWriteEnabled(config.utWriteEnabled == 1);
                DaiEnvironment.getInstance().setDataChannelReadEnabled(config.dataChannelReadEnabled == 1);
                DaiEnvironment.getInstance().setDataChannelWriteEnabled(config.dataChannelWriteEnabled == 1);
                DaiEnvironment.getInstance().setUploadStrategy(config.uploadStrategy);

                // 控制模型运行
                if (config.models != null) {
                    // A second day-stable bucket uses multiplier 279 instead of 183, so model gray
                    // buckets differ from the global gate in isGlobalEnabled. Example: hashCode
                    // 12345 on day 10 gives 12345 + 2790 = 15135, so bucket 5135.
                    int grayNumber = Math.abs(
                            AdapterHolder.getUserAdapter().getUtdid().hashCode() + Calendar.getInstance().get(Calendar.DAY_OF_YEAR) * 279)
                            % 10000;// 同一天内不变，按天变化
                    // userNumber stays -1 when there is no adapter or the user id gives no
                    // positive number, and isInUidRange then always returns false. For example, an
                    // id read as 123456789 gives userNumber 6789.
                    long userNumber = -1;
                    // uid和随机数进行灰度
                    DAIUserAdapter userAdapter = AdapterHolder.getUserAdapter();
                    if (userAdapter != null) {
                        String userId = userAdapter.getUserId();
                        long userIdNumber = FileMd5Checker.toLong(userId, -1L);
                        if (userIdNumber > 0) {
                            userNumber = userIdNumber % 10000L;
                        }
                    }

                    // Models that fail the checks below, including a minSdkVersion above 2, are
                    // skipped without being unregistered, so a model registered by an earlier
                    // config stays registered. Only the final else branch unregisters.
                    for (Config.Model modelConfig : config.models) {
                        // 1、验证模型运行请求是否符合要求
                        if (modelConfig == null) {
                            continue;
                        }

                        // 2、适配版本检查
                        if (modelConfig.minSdkVersion > 2) {
                            LogUtils.logWAndReport(TAG, "当前SDK版本过低，无法运行模型'" + modelConfig.name + "'");
                            continue;
                        }
                        if (TextUtils.isEmpty(modelConfig.fileUrl)) {
                            LogUtils.logWAndReport(TAG, "模型'" + modelConfig.name + "' 文件URL地址为空");
                            continue;
                        }
                        if (TextUtils.isEmpty(modelConfig.modelFileMd5)) {
                            LogUtils.logWAndReport(TAG, "模型'" + modelConfig.name + "' 文件MD5值为空");
                            continue;
                        }

                        // Random gray is tried first and uid gray second, and either one registers
                        // a freshly built model. Example: bucket 5135 passes enabled 6000. With
                        // enabled 3000 the model still registers if userNumber 6789 falls in
                        // uidRange "5000-7000".
                        if (grayNumber < modelConfig.enabled) {
                            // 3、随机灰度
                            LogUtils.logI(TAG, "Model '" + modelConfig.name + "' is enabled. identityCode=" + grayNumber);

                            // 注册模型
                            DaiEnvironment.getInstance().getModelComputeService().registerModel(buildModel(modelConfig));
                        } else if (isInUidRange(userNumber, modelConfig.uidRange)) {
                            // 4、uid灰度
                            LogUtils.logI(TAG, "Model '" + modelConfig.name + "' is enabled. userCode=" + userNumber);

                            // 注册模型
                            DaiEnvironment.getInstance().getModelComputeService().registerModel(buildModel(modelConfig));
                        } else {
                            // 5、不满足以上情况
                            LogUtils.logWAndReport(TAG, "模型'" + modelConfig.name + "'禁止运行。灰度编号=" + grayNumber + ", 用户编号=" + userNumber);
                            // 注销模型
                            DaiEnvironment.getInstance().getModelComputeService().unregisterModel(modelConfig.name);
                        }
                    }
                }
            } while (false);

        } else {
            // 未命中系统配置，不运行融合计算
            DaiEnvironment.getInstance().setDaiEnabled(false);
            LogUtils.logWAndReport(TAG, "DAI 已被降级。");
        }
    }

    /**
     * Both ends are inclusive: with range "100-200", 100 and 200 pass while 99 and 201 fail. A
     * negative userNumber, an empty range or an expression that does not parse returns false.
     */
    private static boolean isInUidRange(long userNumber, String uidRange) {
        boolean ret = false;
        do {
            if (userNumber < 0) {
                break;
            }

            if (TextUtils.isEmpty(uidRange)) {
                break;
            }

            int[] rang = parseUidRange(uidRange);

            LogUtils.logD(TAG, "uidRange=" + Arrays.toString(rang));

            if (rang != null) {
                if (userNumber < rang[0]) {
                    break;
                }

                if (userNumber > rang[1]) {
                    break;
                }

                ret = true;
            }
        } while (false);

        return ret;
    }

    /**
     * 解析UID范围参数。格式：起始-结束
     */
    private static int[] parseUidRange(String expression) {
        int[] ret = null;
        do {
            // Needs exactly two parts around '-': "100-200" gives [100, 200], while "100" and
            // "1-2-3" give null. String.split drops trailing empty strings, so "100-" yields one
            // part and also gives null.
            if (expression.indexOf("-") < 0) {
                break;
            }

            String[] array = expression.split("-");
            if (array == null || array.length != 2) {
                break;
            }

            ret = new int[2];
            ret[0] = FileMd5Checker.toInt(array[0]);
            ret[1] = FileMd5Checker.toInt(array[1]);
        } while (false);

        return ret;
    }

    /**
     * Scalar fields are copied, and dependJs counts as true only when it is 1. The local path is
     * set only if the file that ModelFileUtil names for this model already exists, so a model not
     * yet downloaded has no path.
     */
    private static DAIModel buildModel(Config.Model modelConfig) {
        DAIModel model = new DAIModel();
        model.setName(modelConfig.name);
        model.setBroadcastName(modelConfig.broadcastName);
        model.setFileUrl(modelConfig.fileUrl);
        model.setFileMd5(modelConfig.modelFileMd5);
        model.setDependJs(modelConfig.dependJs == 1);
        model.setType(modelConfig.type);
        model.setCheckpointName(modelConfig.ckName);

        // 本地模型文件路径
        File file = ModelFileUtil.getModelFile(model);
        if (file != null && file.exists()) {
            model.setFilePath(file.getAbsolutePath());
        }
        // 推理输入参数
        if (modelConfig.inputParams != null) {
            for (Config.ModelInputParam inputParamConfig : modelConfig.inputParams) {
                // Data type names that toDataType does not know become null.
                DAIModelInput inputParam = new DAIModelInput(inputParamConfig.name, toDataType(inputParamConfig.dataType),
                        inputParamConfig.dimensions);
                model.addInput(inputParam);
            }
        }
        // 推理输出参数
        if (modelConfig.outputParams != null) {
            for (Config.ModelOutputParam outputParamConfig : modelConfig.outputParams) {
                DAIModelOutput outputParam = new DAIModelOutput(outputParamConfig.name, toDataType(outputParamConfig.dataType),
                        outputParamConfig.dataLength);
                model.addOutput(outputParam);
            }
        }
        // 数据通道
        if (modelConfig.dataChannel != null) {
            DAIModelDataChannel dataChannel = new DAIModelDataChannel();
            dataChannel.setReadStrategy(DataChannelStrategy.valueOf(modelConfig.dataChannel.readStrategy));
            dataChannel.setWriteStrategy(DataChannelStrategy.valueOf(modelConfig.dataChannel.writeStrategy));
            model.setDataChannel(dataChannel);
        }
        // 触发器
        if (modelConfig.triggers != null) {
            for (Config.ModelTrigger triggerConfig : modelConfig.triggers) {
                // Triggers with an empty type, or with a type other than "after" and "ut", are
                // dropped.
                if (TextUtils.isEmpty(triggerConfig.type)) {
                    continue;
                }

                if (TextUtils.equals("after", triggerConfig.type)) {
                    DAIModelTrigger trigger = new DAIModelTrigger();
                    trigger.setType(DAIModelTriggerType.After);
                    // An "after" trigger reads only the "n" entry of data, cast to String.
                    String n = (String) triggerConfig.data.get("n");
                    trigger.setData(new DAIModelAfterData(n));
                    model.addTrigger(trigger);
                } else if (TextUtils.equals("ut", triggerConfig.type)) {
                    // A ut trigger prefers the structured dataExtend rule and uses the flat data
                    // map only when dataExtend is null. Either builder returns null for a
                    // non-positive event id, and then no trigger is added.
                    if (triggerConfig.dataExtend != null) {
                        // 优先使用扩展数据结构
                        DAIModelTrigger trigger = buildUtTrigger(triggerConfig.dataExtend);
                        if (null != trigger) {
                            model.addTrigger(trigger);
                        }
                    } else if (triggerConfig.data != null && !triggerConfig.data.isEmpty()) {
                        DAIModelTrigger trigger = buildTriggerFromData(triggerConfig);
                        if (null != trigger) {
                            model.addTrigger(trigger);
                        }
                    }
                }
            }
        }
        // 模型资源文件
        if (modelConfig.resource != null) {
            DAIModelResource resource = new DAIModelResource(modelConfig.resource.fileUrl, modelConfig.resource.fileMd5, modelConfig.resource.files);
            model.setResource(resource);
        }
        // 训练模型的配置
        fillTrainConfig(model, modelConfig);

        return model;
    }

    private static DAIModelTrigger buildTriggerFromData(Config.ModelTrigger triggerConfig) {
        DAIModelTrigger trigger = null;

        // The ut data is built from the raw map, and a non-positive event id rejects the trigger,
        // so null is returned.
        DAIModelUtData data = new DAIModelUtData(triggerConfig.data);
        if (data.getEventId() <= 0) {
            LogUtils.logW(TAG, "Event Id is null or invalid.");
        } else {
            trigger = new DAIModelTrigger();
            trigger.setType(DAIModelTriggerType.Ut);
            trigger.setData(data);
        }

        return trigger;
    }

    private static DAIModelTrigger buildUtTrigger(Config.ModelTriggerMatchRuleForUT ut) {
        DAIModelTrigger trigger = null;
        if (ut.eventId <= 0) {
            LogUtils.logW(TAG, "Event Id is null or invalid.");
        } else {
            trigger = new DAIModelTrigger();
            trigger.setType(DAIModelTriggerType.Ut);

            // The rule data is built from the whole match rule, with batch and owner id copied
            // across explicitly.
            DAIModelUtRuleData data = new DAIModelUtRuleData(ut);
            data.setBatch(ut.batch);
            data.setOwnerId(ut.ownerId);
            trigger.setData(data);
        }

        return trigger;
    }

    private static void fillTrainConfig(DAIModel model, Config.Model modelConfig) {
        LogUtils.logD(TAG, "[handleTrainConfig]");
        do {
            if (null == model || null == modelConfig) {
                break;
            }
            // Non-train models get no checkpoint outputs or resource, even when the config lists
            // them.
            if (!model.isTrainModel()) {
                break;
            }

            // 解析ckOutputParams
            if (modelConfig.ckOutputParams != null) {
                for (Config.ModelOutputParam outputParamConfig : modelConfig.ckOutputParams) {
                    DAIModelOutput outputParam = new DAIModelOutput(outputParamConfig.name, toDataType(outputParamConfig.dataType),
                            outputParamConfig.dataLength);
                    model.addCkOutput(outputParam);
                }
            }

            // 解析ckResource
            if (modelConfig.ckResource != null) {
                String fileUrl = modelConfig.ckResource.fileUrl;
                String fileMd5 = modelConfig.ckResource.fileMd5;
                Map<String, String> files = modelConfig.ckResource.files;
                DAIModelResource resource = new DAIModelResource(fileUrl, fileMd5, files);
                model.setCheckpointResource(resource);
            }
        } while (false);
    }

    /**
     * 判断type对应的枚举值
     *
     * @param type 枚举值
     * @return DAIModelDataType
     */
    private static DAIModelDataType toDataType(String type) {
        // Matching is exact and case-sensitive, so "int64" gives Int64 while "INT64", "Float" or a
        // null type gives null.
        DAIModelDataType dataType = null;
        if (TextUtils.equals(type, "double")) {
            dataType = DAIModelDataType.Double;
        } else if (TextUtils.equals(type, "float")) {
            dataType = DAIModelDataType.Float;
        } else if (TextUtils.equals(type, "int")) {
            dataType = DAIModelDataType.Int;
        } else if (TextUtils.equals(type, "int64")) {
            dataType = DAIModelDataType.Int64;
        } else if (TextUtils.equals(type, "byte")) {
            dataType = DAIModelDataType.Byte;
        } else if (TextUtils.equals(type, "string")) {
            dataType = DAIModelDataType.String;
        }

        return dataType;
    }
}

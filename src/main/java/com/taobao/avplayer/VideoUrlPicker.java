/*
 * Chooses the playback URL, definition and related settings for a video, stores them on a shared
 * DWContext, and then reports through an IDWVideoUrlPickCallBack. pickVideoUrl routes by video
 * source. For "YKVideo" it asks a video source adapter for a URL. For "TBVideo" it queries video
 * config data through the context (newer or legacy query), decides whether H.265 can be used and
 * ranks definitions by a rate type derived from network type, measured speed and device level. It
 * then writes the chosen URL, an H.264 backup when H.265 wins, and buffer limits into the context.
 * A volatile picking flag blocks a second pick while one is pending, and pickStartTime lets
 * callbacks report elapsed milliseconds.
 */
package com.taobao.avplayer;

import android.os.Build;
import android.text.TextUtils;

import com.taobao.avplayer.common.IDWNetworkListener;
import com.taobao.avplayer.common.IDWVideoUrlPickCallBack;
import com.taobao.avplayer.common.IDWVideourlCallBack;
import com.taobao.avplayer.core.model.DWResponse;
import com.taobao.avplayer.util.DeviceUtils;
import com.taobao.avplayer.util.VideoUrlBuilder;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.taobaoavsdk.util.AndroidUtils;
import com.taobao.taobaoavsdk.util.NetworkUtils;

import java.util.Map;

public class VideoUrlPicker {

    /**
     * Context that the picker reads settings and adapters from and writes its results into; the
     * class keeps no result of its own.
     */
    private DWContext context;

    /**
     * Set true when a pick starts and cleared just before that pick's callback runs, so
     * pickVideoUrl ignores calls made in between. It is volatile so a value written inside a
     * network listener is seen by whichever thread calls pickVideoUrl next.
     */
    private volatile boolean picking;
    /**
     * Start of the current pick in milliseconds; listeners subtract it from the current time to
     * report how long the pick took. The legacy path's reuse branch does not set it and reports 0
     * instead.
     */
    private long pickStartTime;

    // 高清优先级列表
    private final String[] hdFirstOrder = {"hd", "sd", "ld", "ud"};
    // 标清优先级列表
    private final String[] sdFirstOrder = {"sd", "ld", "hd", "ud"};
    // 低清优先级列表
    private final String[] ldFirstOrder = {"ld", "sd", "hd", "ud"};

    // H.265 高清优先级
    private final String[][] h265HdFirstList = {{"hd_265", "hd"}, {"sd_265", "sd"},
            {"ld_265", "ld"}};
    // H.265 标清优先级
    private final String[][] h265SdFirstList = {{"sd_265", "sd"}, {"ld_265", "ld"}};
    // H.265 低清优先级
    private final String[][] h265LdFirstList = {{"ld_265", "ld"}};

    /**
     * Definition orders joined by '#', stored on the context through setRateAdaptePriority;
     * buildRatePriority picks one by rate type.
     */
    private final String hdFirstRatePriority = "hd#sd#ld#ud";
    private final String sdFirstRatePriority = "sd#ld#hd#ud";
    private final String ldFirstRatePriority = "ld#sd#hd#ud";

    public VideoUrlPicker(DWContext context) {
        this.context = context;
    }

    /**
     * A real pick happens only for a non-empty context.c with source "YKVideo" or "TBVideo"; other
     * cases with a callback answer at once with onPick(true, false, 0, "") and leave the context
     * alone. A real pick answers with onPick(false, true, elapsedMillis, errorCodeOrEmpty), often
     * later from a listener.
     */
    public void pickVideoUrl(IDWVideoUrlPickCallBack videoUrlPickCallBack) {
        // A pick is already in flight; this call is dropped and its callback is never invoked.
        if (picking) {
            return;
        }
        if (context != null) {
            AVLog.d(context.mDWTlogAdapter, "pickVideoUrl##VideoSource:" + context.getVideoSource());
        }
        if (videoUrlPickCallBack == null) {
            AVLog.d(context.mDWTlogAdapter, "pickVideoUrl##videoUrlPickCallBack = null");
            return;
        }
        // context.c is handed to getVideoUrlInfo in the "YKVideo" branch; for "TBVideo" it only
        // has to be non-empty here.
        if (!TextUtils.isEmpty(context.c)
                && ("YKVideo".equals(context.getVideoSource()) || "TBVideo".equals(context
                .getVideoSource()))) {
            if ("TBVideo".equals((context.getVideoSource()))) {
                // The play manager must be enabled, supported for context.mFrom and not excluded
                // for it. If any check fails, the caller gets the no-pick answer and picking stays
                // false.
                if (context == null || context.mConfigAdapter == null
                        || !context.mConfigAdapter.usePlayManager() || !context.mConfigAdapter
                        .supportPlayManager(context.mFrom) || context.mConfigAdapter
                        .noSupportPlayManager(context.mFrom)) {
                    videoUrlPickCallBack.onPick(true, false, 0, "");
                    if (context != null) {
                        AVLog.d(context.mDWTlogAdapter,
                                "pickTBVideoUrl##PlayManager is not available");
                    }
                    return;
                }
                // The config switch and the A/B test switch must both agree before the newer query
                // is used; otherwise the legacy path runs, which can reuse video info the context
                // already holds.
                if (context.mConfigAdapter.useNewPlayManager() && context.mDWABTestAdapter != null
                        && context.mDWABTestAdapter.useNewPlayManager()) { // 使用新的播放管理方式
                    pickNewPlayManagerUrl(videoUrlPickCallBack);
                } else {
                    pickLegacyTbVideoUrl(videoUrlPickCallBack);
                }
            } else { // 优酷视频，通过视频源适配器获取url
                pickYoukuVideoUrl(videoUrlPickCallBack);
            }
            return;
        }
        videoUrlPickCallBack.onPick(true, false, 0, "");
    }

    // 通过新的播放管理接口获取视频url
    private void pickNewPlayManagerUrl(final IDWVideoUrlPickCallBack videoUrlPickCallBack) {
        // Marked before any work so that a pickVideoUrl call arriving during the query below is
        // ignored.
        picking = true;
        pickStartTime = System.currentTimeMillis();

        // H.265 is considered only when the player type is not 2, the OS is Android 5.0 or later
        // and config enables it. Here the decision is made before the query and stored on the
        // context, because selectDefinitionByRate reads it back through context.isH265().
        boolean useH265 = context.getPlayerType() != 2
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.mConfigAdapter
                != null && context.mConfigAdapter.useH265();
        if (useH265) {

            // Hardware HEVC starts as whether the CPU name is found in the configured CPU white
            // list.
            String cpuWhilteList = context.mConfigAdapter
                    .getConfig("", "h265HardwareDecodeWhiteList2", "");
            context.setHardwareHevc(AndroidUtils.isInList(AndroidUtils.getCPUName(), cpuWhilteList));

            // A white-listed CPU still loses hardware HEVC when the device model is black-listed,
            // context.mFrom is empty, or the OS is below Android 6.0 and mFrom is in the
            // business-code black list.
            if (context.isHardwareHevc()) {
                String deviceModelBlackList = context.mConfigAdapter
                        .getConfig("", "h265HardwareDecodeBlackList2", "");
                String deviceBizCodeBlackList = context.mConfigAdapter
                        .getConfig("", "h265HardwareDecodeBlackBizCodeList2", "[\"WEITAO\"]");

                // 机型黑名单，业务黑名单
                if (AndroidUtils.isInList(Build.MODEL, deviceModelBlackList) || TextUtils.isEmpty(context.mFrom)
                        || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && AndroidUtils.isInList(
                        context.mFrom, deviceBizCodeBlackList))) {
                    context.setHardwareHevc(false);
                }
            }

            // cpu白名单不支持
            if (!context.isHardwareHevc()) {
                // Without hardware HEVC, H.265 stays on only if DeviceUtils.isSupportH265 accepts
                // the device for the configured "h265MaxFreq" threshold; with hardware HEVC,
                // useH265 stays true.
                String h265MaxFreq = context.mConfigAdapter.getConfig("", "h265MaxFreq", "1.8");
                useH265 = DeviceUtils.isSupportH265(h265MaxFreq);
            }
        }

        // Recorded before selection; selectH265Definition may turn it off again when the map has
        // no usable H.265 URL.
        context.setH265(useH265);

        String netSpeedType = NetworkUtils.getNetworkType(context.mNetworkUtilsAdapter, context.getActivity());
        // A high-performance player in background mode gets a leading "custom" entry in the
        // priority string, matching the custom-definition lookup in selectDefinitionByRate.
        boolean enterLowRateList = context.isHighPerformancePlayer() && context.isBackgroundMode();

        String ratePriority;
        int rateAdapterType;

        // Defaults when no measure adapter exists: unlimited speed and not low-end.
        // getRateAdapterType then falls back to the network type, because it also checks for the
        // adapter.
        int netSpeedValue = Integer.MAX_VALUE;
        boolean deviceLevel = false;

        // Speed and device level are stored on the context only when the measure adapter exists;
        // device level is asked for only if config enables device scoring.
        if (DWGlobalAdapters.mDWVideoMeasureAdapter != null) {
            netSpeedValue = DWGlobalAdapters.mDWVideoMeasureAdapter.getNetSpeedValue();

            if (context != null && context.mConfigAdapter != null && context.mConfigAdapter
                    .videoDeviceScoreEnable()) {
                deviceLevel = DWGlobalAdapters.mDWVideoMeasureAdapter.isLowPerformance(context);
            }
            context.setDevicePerformanceLevel(deviceLevel ? "low" : "high");
            context.setNetSpeed(netSpeedValue);
        }

        // Computed once here and captured by the listener, so the definition chosen in onSuccess
        // follows the same rate type as the priority string stored below.
        rateAdapterType = getRateAdapterType(netSpeedType, netSpeedValue, deviceLevel);

        ratePriority = buildRatePriority(rateAdapterType, enterLowRateList);
        context.setRateAdaptePriority(ratePriority);

        // token为空，先清空url和清晰度
        if (!context.isLocalVideo() && TextUtils.isEmpty(context.getVideoToken())) {
            // Without a token, any earlier URL and definition are cleared so a failed or empty
            // query leaves no previous values in place.
            context.setVideoUrl("");
            context.setVideoDefinition("");
        }

        // Both listener methods clear picking before calling back, so the callback itself may
        // start a new pick.
        context.queryVideoConfigData2(new IDWNetworkListener() {
            @Override
            public void onSuccess(DWResponse response) {
                long pickTime = System.currentTimeMillis() - pickStartTime;
                if (response != null && response.data != null) {
                    // Stored before the token check, so token playback still gets the config
                    // object.
                    context.setDWConfigObject(new DWConfigObject(response.data));

                    // token播放，不走URL拼接逻辑
                    if (!TextUtils.isEmpty(context.getVideoToken())) {
                        // With a token the caller gets the no-pick answer and URL building is
                        // skipped.
                        picking = false;
                        videoUrlPickCallBack.onPick(true, false, 0, "");
                        return;
                    }

                    DWVideoInfoData dwVideoInfoData = new DWVideoInfoData(response.data);

                    // TBNet use needs both the config switch and the A/B test switch; see
                    // isUseTbNet.
                    context.setUseTBNet(isUseTbNet());
                    // Sets the current bit rate that the next line reads, so this call must come
                    // first.
                    selectDefinitionByRate(context, dwVideoInfoData.getVideoDefinitionMap(),
                            context.isH265(), rateAdapterType);

                    // Buffer settings use the bit rate of whichever definition became primary,
                    // which is the H.265 one when an H.265 URL was found.
                    applyBufferSettings(dwVideoInfoData, context.getCurrentBitRate());
                } else if (context != null) {
                    AVLog.e(context.mDWTlogAdapter, "pickTBVideoUrl.onSuccess##Response no data");
                }
                if (context != null) {
                    AVLog.d(context.mDWTlogAdapter,
                            "pickTBVideoUrl.onSuccess##UseH265:" + context.isH265() + " videoUrl:"
                                    + context.getVideoUrl() + " BackupVideoUrl:" + context
                                    .getBackupVideoUrl() + " playerType:" + context
                                    .getPlayerType());
                }
                // Also reached when the response carries no data: the caller still gets a
                // success-shaped answer with elapsed time and an empty error code, and the context
                // keeps what it held.
                picking = false;
                videoUrlPickCallBack.onPick(false, true, pickTime, "");
            }

            @Override
            public void onError(DWResponse response) {
                if (context != null) {
                    AVLog.e(context.mDWTlogAdapter, "pickTBVideoUrl.onError##Response msg:"
                            + (response == null ?
                            null :
                            response.errorMsg + "code:" + response.errorCode));
                }
                long pickTime = System.currentTimeMillis() - pickStartTime;
                picking = false;
                // A null response gives an empty error code; otherwise the response's errorCode is
                // passed through.
                videoUrlPickCallBack.onPick(false, true, pickTime,
                        response == null ? "" : response.errorCode);
            }
        }, false);
    }

    // 通过旧的播放管理接口获取视频url
    private void pickLegacyTbVideoUrl(final IDWVideoUrlPickCallBack videoUrlPickCallBack) {
        // Set even when the reuse branch below finishes synchronously; that branch clears it again
        // before its callback.
        picking = true;
        // The query runs only when the context has no video info or an empty definition map;
        // otherwise the stored info is reused without a network call.
        if (context == null || context.getDWVideoInfoData() == null || context
                .getDWVideoInfoData().getVideoDefinitionMap() == null || context
                .getDWVideoInfoData().getVideoDefinitionMap().isEmpty()) {

            // token为空，先清空url和清晰度
            if (!context.isLocalVideo() && TextUtils.isEmpty(context.getVideoToken())) {
                context.setVideoUrl("");
                context.setVideoDefinition("");
            }
            // The timer starts only on the query branch; the reuse branch reports an elapsed time
            // of 0.
            pickStartTime = System.currentTimeMillis();
            context.queryVideoConfigData(new IDWNetworkListener() {
                @Override
                public void onSuccess(DWResponse response) {
                    long pickTime = System.currentTimeMillis() - pickStartTime;
                    DWVideoInfoData dwVideoInfoData;
                    if (response != null && response.data != null) {
                        context.setDWConfigObject(new DWConfigObject(response.data));

                        // token播放，不走URL拼接逻辑
                        if (!TextUtils.isEmpty(context.getVideoToken())) {
                            picking = false;
                            videoUrlPickCallBack.onPick(true, false, 0, "");
                            return;
                        }

                        dwVideoInfoData = new DWVideoInfoData(response.data);
                        // Same H.265 decision as in pickNewPlayManagerUrl, but made after the
                        // response and kept local. When H.265 is tried, selectH265Definition
                        // records the outcome on the context with setH265.
                        boolean useH265 =
                                context.getPlayerType() != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.mConfigAdapter != null && context.mConfigAdapter.useH265();
                        if (useH265) {

                            String cpuWhilteList = context.mConfigAdapter
                                    .getConfig("", "h265HardwareDecodeWhiteList2", "");
                            context.setHardwareHevc(AndroidUtils.isInList(AndroidUtils.getCPUName(), cpuWhilteList));

                            if (context.isHardwareHevc()) {
                                String deviceModelBlackList = context.mConfigAdapter
                                        .getConfig("", "h265HardwareDecodeBlackList2", "");
                                String deviceBizCodeBlackList = context.mConfigAdapter
                                        .getConfig("", "h265HardwareDecodeBlackBizCodeList2",
                                                "[\"WEITAO\"]");

                                // 机型黑名单，业务黑名单
                                if (AndroidUtils.isInList(Build.MODEL, deviceModelBlackList) || TextUtils
                                        .isEmpty(context.mFrom) || (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && AndroidUtils
                                        .isInList(
                                        context.mFrom, deviceBizCodeBlackList))) {
                                    context.setHardwareHevc(false);
                                }
                            }

                            // cpu白名单不支持
                            if (!context.isHardwareHevc()) {
                                String h265MaxFreq = context.mConfigAdapter
                                        .getConfig("", "h265MaxFreq", "1.8");
                                useH265 = DeviceUtils.isSupportH265(h265MaxFreq);
                            }
                        }

                        context.setUseTBNet(isUseTbNet());
                        String netType = NetworkUtils.getNetworkType(context.mNetworkUtilsAdapter,
                                context.getActivity());
                        // On this path the rate type comes from netType inside
                        // selectDefinitionByNetType, which reads the measure adapter at that
                        // moment.
                        selectDefinitionByNetType(context, dwVideoInfoData.getVideoDefinitionMap(),
                                useH265, netType);

                        applyBufferSettings(dwVideoInfoData, context.getCurrentBitRate());
                    } else if (context != null) {
                        AVLog.e(context.mDWTlogAdapter,
                                "pickTBVideoUrl.onSuccess##Response no data");
                    }
                    if (context != null) {
                        AVLog.d(context.mDWTlogAdapter,
                                "pickTBVideoUrl.onSuccess##UseH265:" + context.isH265()
                                        + " videoUrl:" + context.getVideoUrl() + " BackupVideoUrl:"
                                        + context.getBackupVideoUrl() + " playerType:" + context
                                        .getPlayerType());
                    }

                    // The no-data case also ends here with a success-shaped answer.
                    picking = false;
                    videoUrlPickCallBack.onPick(false, true, pickTime, "");
                }

                @Override
                public void onError(DWResponse response) {
                    if (context != null) {
                        AVLog.e(context.mDWTlogAdapter, "pickTBVideoUrl.onError##Response msg:"
                                + (response == null ?
                                null :
                                response.errorMsg + "code:" + response.errorCode));
                    }
                    long pickTime = System.currentTimeMillis() - pickStartTime;
                    picking = false;
                    videoUrlPickCallBack.onPick(false, true, pickTime,
                            response == null ? "" : response.errorCode);
                }
            }, false);
        } else { // 已有视频信息，直接使用
            // Synchronous reuse: no query runs, so the callback fires before pickVideoUrl returns.
            applyVideoInfo(context.getDWVideoInfoData());
            if (context != null) {
                AVLog.d(context.mDWTlogAdapter,
                        "pickTBVideoUrl.onSuccess##UseH265:" + context.isH265() + " videoUrl:"
                                + context.getVideoUrl() + " BackupVideoUrl:" + context
                                .getBackupVideoUrl() + " playerType:" + context.getPlayerType());
            }
            picking = false;
            videoUrlPickCallBack.onPick(false, true, 0, "");
        }
    }

    /**
     * Runs the H.265 decision and the net-type based selection on video info already loaded into
     * the context.
     */
    private void applyVideoInfo(DWVideoInfoData dwVideoInfoData) {
        boolean useH265 = context.getPlayerType() != 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && context.mConfigAdapter != null && context.mConfigAdapter.useH265();
        if (useH265) {

            String cpuWhilteList = context.mConfigAdapter
                    .getConfig("", "h265HardwareDecodeWhiteList2", "");
            context.setHardwareHevc(AndroidUtils.isInList(AndroidUtils.getCPUName(), cpuWhilteList));

            if (context.isHardwareHevc()) {
                String deviceModelBlackList = context.mConfigAdapter
                        .getConfig("", "h265HardwareDecodeBlackList2", "");
                String deviceBizCodeBlackList = context.mConfigAdapter
                        .getConfig("", "h265HardwareDecodeBlackBizCodeList2", "[\"WEITAO\"]");

                // 机型黑名单，业务黑名单
                if (AndroidUtils.isInList(Build.MODEL, deviceModelBlackList) ||
                        TextUtils.isEmpty(context.mFrom) ||
                        (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && AndroidUtils.isInList(context.mFrom, deviceBizCodeBlackList))) {
                    context.setHardwareHevc(false);
                }
            }

            // cpu白名单不支持
            if (!context.isHardwareHevc()) {
                String h265MaxFreq = context.mConfigAdapter.getConfig("", "h265MaxFreq", "1.8");
                useH265 = DeviceUtils.isSupportH265(h265MaxFreq);
            }
        }

        context.setUseTBNet(isUseTbNet());
        String netType = NetworkUtils.getNetworkType(context.mNetworkUtilsAdapter,
                context.getActivity());
        selectDefinitionByNetType(context, dwVideoInfoData.getVideoDefinitionMap(),
                useH265, netType);
    }

    /**
     * Gets the URL from the context's video source adapter using context.c. The returned URL is
     * made absolute and becomes the context's video URL, with no definition, backup or buffer
     * selection.
     */
    private void pickYoukuVideoUrl(final IDWVideoUrlPickCallBack videoUrlPickCallBack) {
        try {
            picking = true;
            pickStartTime = System.currentTimeMillis();
            // If starting the request throws, the catch block still answers the caller with the
            // elapsed time and clears picking.
            context.mDWVideoSourceAdapter
                    .getVideoUrlInfo(context.getActivity(), context.c, new IDWVideourlCallBack() {
                        @Override
                        public void getVideoUrl(String videoUrl) {

                            videoUrl = toAbsoluteUrl(videoUrl);
                            context.setVideoUrl(videoUrl);

                            long pickTime = System.currentTimeMillis() - pickStartTime;

                            // Cleared before onPick so the callback can start another pick; the
                            // log line reads the context afterwards.
                            picking = false;
                            videoUrlPickCallBack.onPick(false, true, pickTime, "");
                            if (context != null) {
                                AVLog.d(context.mDWTlogAdapter,
                                        "pickYKVideoUrl.onSuccess##VideoURL:" + context
                                                .getVideoUrl());
                            }
                        }
                    });
        } catch (Exception e) {
            long pickTime = System.currentTimeMillis() - pickStartTime;
            picking = false;
            videoUrlPickCallBack.onPick(false, true, pickTime, "");
            AVLog.e(context.mDWTlogAdapter,
                    " pickYKVideoUrl##Get youku video url error" + AVLog.getStackTrace(e));
        }
    }

    /**
     * Copies level and buffer limits from the video info to the context. The byte limit shrinks
     * when a buffer controller is enabled and measured speed comfortably exceeds the bit rate.
     */
    private void applyBufferSettings(DWVideoInfoData dwVideoInfoData, float currentBitRate) {

        if (dwVideoInfoData != null && context != null) {
            // Starts from the byte limit in the video info; it changes only under the condition
            // below.
            int finalavdataBufferedMaxMBytes = dwVideoInfoData.getBufferedMaxMBytes();
            if (context.mConfigAdapter != null && context.mConfigAdapter.useBufferController()) {
                // All of these must hold: speed at least three times currentBitRate, bit rate
                // above 10, current level above 0 and below the max level. For example, a bit rate
                // of 800 needs a speed of at least 2400.
                if (context.getNetSpeed() >= 3 * currentBitRate && currentBitRate > 10 && dwVideoInfoData
                        .getCurrentLevel() > 0 && dwVideoInfoData.getMaxLevel() >
                        dwVideoInfoData.getCurrentLevel()) {// 按当前档位与最大档位的比例缩小缓冲上限
                    // The int cast applies before the multiplication: a limit of 10 with max level
                    // 3 and current level 2 gives (int)(10 / 3.0) = 3, then 3 * 2 = 6.
                    finalavdataBufferedMaxMBytes = (int) (
                            (float)finalavdataBufferedMaxMBytes / (float)dwVideoInfoData.getMaxLevel())
                            * dwVideoInfoData.getCurrentLevel();
                }
            }
            // Levels and buffer time are copied unchanged whether or not the limit was reduced.
            context.setMaxLevel(dwVideoInfoData.getMaxLevel());
            context.setCurrentLevel(dwVideoInfoData.getCurrentLevel());
            context.setAvdataBufferedMaxMBytes(finalavdataBufferedMaxMBytes);
            context.setAvdataBufferedMaxTime(dwVideoInfoData.getAvdataBufferedMaxTime());
        }
    }

    /**
     * Returns the URL unchanged unless it starts with "//"; empty input is returned as is.
     */
    private String toAbsoluteUrl(String videoUrl) {
        // 如果URL是协议相对路径，则自动拼接上协议头
        if (!TextUtils.isEmpty(videoUrl) && videoUrl.startsWith("//")) {
            // https is used when there is no config adapter or config asks for it; http only when
            // config declines it.
            if (context.mConfigAdapter == null || context.mConfigAdapter
                    .useHttpsSchemeForVideoUrl()) {
                videoUrl = "https:" + videoUrl;
            } else {
                videoUrl = "http:" + videoUrl;
            }
        }
        return videoUrl;
    }

    // 按码率自适应类型选择清晰度
    private void selectDefinitionByRate(DWContext dWContext,
                                        Map<String, DWVideoDefinition> videoDefinitionMap,
                                        boolean useH265, int rateType) {
        // A missing or empty map leaves the context untouched apart from the error log. Past this
        // check, a high-performance player in background mode first tries the "custom" definition,
        // and the rate-based choice runs only if that finds nothing.
        if (videoDefinitionMap == null || videoDefinitionMap.size() == 0 || dWContext == null) {
            if (dWContext != null) {
                AVLog.e(dWContext.mDWTlogAdapter,
                        "pickTBVideoUrl.setVideoUrl##VideoDefinitionMap empty");
            }
            return;
        }

        // 高性能播放器后台播放时，优先选择自定义清晰度
        if (!context.isHighPerformancePlayer() || !context.isBackgroundMode() || !selectCustomDefinition(
                dWContext, videoDefinitionMap)) {
            // If an H.265 URL is found, it becomes the primary and the H.264 choice is written
            // only as backup detail; otherwise H.264 becomes the primary.
            if (useH265) {// 支持H265 先选择H265清晰度
                selectH265Definition(dWContext, videoDefinitionMap, rateType);
                // isH265 turns true only when an H.265 key for the rate type has a URL. For
                // example, rate type 3 checks only "ld_265", so a map holding just "hd_265" falls
                // back to H.264.
                if (dWContext.isH265()) {
                    applyDefinitionUrl(dWContext, videoDefinitionMap, true, rateType);
                    return;
                }
            }

            // Here the H.264 choice supplies the primary URL, definition, cache key, bit rate and
            // length.
            applyDefinitionUrl(dWContext, videoDefinitionMap, false, rateType);
        }
    }

    private void selectDefinitionByNetType(DWContext dWContext,
                                           Map<String, DWVideoDefinition> videoDefinitionMap,
                                           boolean useH265,
                                           String netType) {
        // Unlike the rate-based variant, this one also refuses an empty netType.
        if (videoDefinitionMap == null || videoDefinitionMap.size() == 0 || dWContext == null || TextUtils
                .isEmpty(netType)) {
            if (dWContext != null) {
                AVLog.e(dWContext.mDWTlogAdapter,
                        "pickTBVideoUrl.setVideoUrl##VideoDefinitionMap empty or netType null");
            }
            return;
        }

        // 高性能播放器后台播放时，优先选择自定义清晰度
        if (!context.isHighPerformancePlayer() || !context.isBackgroundMode() || !selectCustomDefinition(
                dWContext, videoDefinitionMap)) {

            // Re-reads speed and device level from the measure adapter and stores them on the
            // context, as pickNewPlayManagerUrl does before its query.
            int netSpeedValue = Integer.MAX_VALUE;
            boolean deviceLevel = false;
            if (DWGlobalAdapters.mDWVideoMeasureAdapter != null) {
                netSpeedValue = DWGlobalAdapters.mDWVideoMeasureAdapter.getNetSpeedValue();
                if (context != null && context.mConfigAdapter != null && context.mConfigAdapter
                        .videoDeviceScoreEnable()) {
                    deviceLevel = DWGlobalAdapters.mDWVideoMeasureAdapter.isLowPerformance(context);
                }
                context.setDevicePerformanceLevel(deviceLevel ? "low" : "high");
                context.setNetSpeed(netSpeedValue);
            }

            if (useH265) {// 支持H265 先选择H265清晰度
                selectH265Definition(dWContext, videoDefinitionMap,
                        getRateAdapterType(netType, netSpeedValue, deviceLevel));
                if (dWContext.isH265()) {
                    applyDefinitionUrl(dWContext, videoDefinitionMap, true,
                            getRateAdapterType(netType, netSpeedValue, deviceLevel));
                    return;
                }
            }
            applyDefinitionUrl(dWContext, videoDefinitionMap, false,
                    getRateAdapterType(netType, netSpeedValue, deviceLevel));
        }
    }

    /**
     * Writes the first definition, in the order for the rate type, that has a non-empty URL,
     * either as backup detail (back true) or as the primary video. If none has a URL, the context
     * is left unchanged.
     */
    private void applyDefinitionUrl(DWContext dWContext,
                                    Map<String, DWVideoDefinition> videoDefinitionMap, boolean back,
                                    int type) {
        String[] tempFormats;

        // Type 1 prefers hd, type 2 sd, and any other value, including 3, ld. For example, type 2
        // with a map holding only "hd" and "ud" skips "sd" and "ld" and picks "hd".
        switch (type) {
            case 1:
                tempFormats = hdFirstOrder;
                break;
            case 2:
                tempFormats = sdFirstOrder;
                break;
            default:
                tempFormats = ldFirstOrder;
                break;
        }

        if (tempFormats == null || tempFormats.length == 0 || videoDefinitionMap == null || videoDefinitionMap.size() == 0) {
            return;
        }

        String videoUrl = null;
        int videoBitrate = 0;
        int videoSize = -1;
        String cacheKey = null;
        String definition = null;

        for (String format : tempFormats) {
            DWVideoDefinition videoDefinition = videoDefinitionMap.get(format);
            // Entries with an empty URL are skipped, so a present but empty "sd" entry does not
            // block falling back to the next key.
            if (videoDefinition != null && !TextUtils.isEmpty(videoDefinition.getVideoUrl())) {
                videoUrl = videoDefinition.getVideoUrl();
                cacheKey = videoDefinition.getCacheKey();
                definition = format;
                videoBitrate = videoDefinition.getVideoBitrate();
                videoSize = videoDefinition.getVideoSize();
                break;
            }
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl = toAbsoluteUrl(videoUrl);
            // The backup branch records URL, definition, cache key and length but not the bit
            // rate, so the current bit rate stays the one set by the H.265 choice.
            if (back) {
                dWContext.setBackupVideoDetail(videoUrl,
                        VideoUrlBuilder.getVideoDefinition("h264", definition));
                dWContext.setBackupCacheKey(cacheKey);
                dWContext.setBackupVideoLength(videoSize);
            } else {
                dWContext.setVideoUrl(videoUrl);
                dWContext
                        .setVideoDefinition(VideoUrlBuilder.getVideoDefinition("h264", definition));
                dWContext.setCacheKey(cacheKey);
                dWContext.setCurrentBitRate(videoBitrate);
                dWContext.setVideoLength(videoSize);
            }
        }
    }

    /**
     * 高速、中速、低速
     */
    private String buildRatePriority(int rateAdapterType, boolean enterLowRateList) {
        // Type 2 with enterLowRateList gives "custom#sd#ld#hd#ud"; type 1 without it gives
        // "hd#sd#ld#ud".
        String ratePriority;
        switch (rateAdapterType) {
            case 1:
                ratePriority = hdFirstRatePriority;
                break;
            case 2:
                ratePriority = sdFirstRatePriority;
                break;
            default:
                ratePriority = ldFirstRatePriority;
                break;
        }

        String developPriority = ratePriority;
        if (enterLowRateList) {
            developPriority = "custom" + "#" + developPriority;
        }
        return developPriority;
    }

    /**
     * True only when the config adapter and the A/B test adapter both exist and both enable TBNet.
     */
    private boolean isUseTbNet() {
        return context != null && context.mConfigAdapter != null && context.mDWABTestAdapter != null && context.mConfigAdapter.useTBNet() && context.mDWABTestAdapter
                .useTBNet();
    }

    /**
     * Returns true after writing the "custom" definition as the primary video with H.264
     * labelling. Returns false, with the context untouched, when the map is empty or "custom" has
     * no URL.
     */
    private boolean selectCustomDefinition(DWContext dWContext,
                                           Map<String, DWVideoDefinition> videoDefinitionMap) {
        if (videoDefinitionMap == null || videoDefinitionMap.size() == 0) { // 无视频源
            return false;
        }

        boolean found = false;
        // Only the "custom" key is consulted; the other definitions play no part here.
        DWVideoDefinition videoDefinition = videoDefinitionMap.get("custom");

        if (videoDefinition != null && !TextUtils.isEmpty(videoDefinition.getVideoUrl())) {
            // 找到自定义分辨率url
            dWContext.setVideoUrl(toAbsoluteUrl((videoDefinition.getVideoUrl())));
            dWContext.setVideoDefinition(
                    VideoUrlBuilder.getVideoDefinition("h264", "custom"));
            dWContext.setCacheKey(videoDefinition.getCacheKey());
            dWContext.setCurrentBitRate(videoDefinition.getVideoBitrate());
            dWContext.setVideoLength(videoDefinition.getVideoSize());
            found = true;
        }
        return found;

    }


    /**
     * Tries H.265 keys in the order for the rate type and writes the first one with a URL as the
     * primary video. When keys were tried, it sets context.isH265 true on a hit and false
     * otherwise.
     */
    private void selectH265Definition(DWContext dWContext,
                                      Map<String, DWVideoDefinition> videoDefinitionMap, int type) {

        String[][] tempFormats;
        // Type 1 tries hd_265, sd_265, ld_265; type 2 drops hd_265; any other type tries only
        // ld_265.
        switch (type) {
            case 1:
                tempFormats = h265HdFirstList;
                break;
            case 2:
                tempFormats = h265SdFirstList;
                break;
            default:
                tempFormats = h265LdFirstList;
                break;
        }

        if (tempFormats == null || tempFormats.length == 0 || videoDefinitionMap == null || videoDefinitionMap.size() == 0) { // 无视频源
            return;
        }

        int videoBitrate = 0;
        int videoSize = -1;
        String videoUrl = null;
        String cacheKey = null;
        String definition = null;

        for (String[] format : tempFormats) {
            DWVideoDefinition videoDefinition = videoDefinitionMap.get(format[0]);
            if (videoDefinition != null && !TextUtils.isEmpty(videoDefinition.getVideoUrl())) {
                videoUrl = videoDefinition.getVideoUrl();
                cacheKey = videoDefinition.getCacheKey();
                // The second element of each pair is the plain name passed to VideoUrlBuilder; for
                // example, "sd_265" is labelled "sd" under "h265".
                definition = format[1];
                videoBitrate = videoDefinition.getVideoBitrate();
                videoSize = videoDefinition.getVideoSize();
                break;
            }
        }

        if (!TextUtils.isEmpty(videoUrl)) {
            videoUrl = toAbsoluteUrl(videoUrl);
            dWContext.setVideoUrl(videoUrl);
            dWContext
                    .setVideoDefinition(VideoUrlBuilder.getVideoDefinition("h265", definition));
            // Set only once a URL was found; callers read it through isH265 to decide whether the
            // H.264 pick becomes backup.
            dWContext.setH265(true);
            dWContext.setCacheKey(cacheKey);
            dWContext.setCurrentBitRate(videoBitrate);
            dWContext.setVideoLength(videoSize);
        } else {
            // Reset so an H.265 flag left from earlier does not send the caller down the backup
            // path.
            dWContext.setH265(false);
        }
    }

    /**
     * 高速、中速、低速
     *
     * @param deviceLevel 是否低端机
     */
    public int getRateAdapterType(String netType, int netSpeed, boolean deviceLevel) {

        int rateAdapter = 1;

        // Falls back to the network type when netType is empty, speed is not positive, the context
        // or an adapter is missing, or either the config switch for context.mFrom or the A/B test
        // switch disables device measuring.
        if (TextUtils.isEmpty(netType) || netSpeed <= 0 || context == null || DWGlobalAdapters.mDWVideoMeasureAdapter == null || context.mConfigAdapter == null || !context
                .mConfigAdapter.videoDeviceMeaseureEnable(context.mFrom) || context.mDWABTestAdapter == null || !context.mDWABTestAdapter
                .videoDeviceMeaseureEnable()) {
            // WIFI maps to 1, 4G and 3G to 2, and any other type, such as 2G, to 3.
            switch (netType) {
                case "WIFI":
                    rateAdapter = 1;
                    break;
                case "4G":
                case "3G":
                    rateAdapter = 2;
                    break;
                default:
                    rateAdapter = 3;
                    break;
            }
        } else {
            // Reached only with a non-empty netType, a positive speed and device measuring
            // enabled.
            rateAdapter = getRateTypeByMeasure(netType, netSpeed, deviceLevel);
        }
        return rateAdapter;
    }

    /**
     * 高速、中速、低速
     */
    private int getRateTypeByMeasure(String netType, int netSpeed, boolean deviceLevel) {
        int rateAdapter = 1;

        // Records on the context that device measuring decided the rate type.
        if (context != null) {
            context.setVdeoDeviceMeaseureEnable(true);
        }

        // Type 1 needs WIFI above 1500 or 4G above 2000, on a device not flagged low-end.
        // Otherwise any type but 2G above 1000 gets 2. For example, WIFI 1600 on a low-end device
        // gives 2, 4G 1800 gives 2, and 2G 5000 gives 3.
        if ((("WIFI".equals(netType) && netSpeed > 1500)
                || ("4G".equals(netType) && netSpeed > 2000)) && !deviceLevel) {
            rateAdapter = 1;

        } else if (netSpeed > 1000 && !"2G".equals(netType)) {
            rateAdapter = 2;
        } else {
            // Covers speeds of 1000 or less on any network and every 2G speed.
            rateAdapter = 3;
        }
        return rateAdapter;
    }
}

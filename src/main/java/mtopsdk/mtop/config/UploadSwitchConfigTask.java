/*
 * Runs on a pool thread after an upload-switch broadcast. It refreshes the upload remote config,
 * then reads the segmentSizeMap item of mtopsdk_upload_switch from ConfigContainer as a JSON
 * object. Each app key's segment size is passed to RemoteConfig.setSegmentSize. If the item is
 * missing or blank, nothing is done after the refresh.
 */
package mtopsdk.mtop.config;

import com.alibaba.fastjson.JSON;
import com.taobao.verify.Verifier;
import com.taobao.wswitch.business.ConfigContainer;

import java.util.Map;

import mtopsdk.common.util.RemoteConfig;
import mtopsdk.common.util.StringUtils;
import mtopsdk.common.util.TBSdkLog;

/**
 * 上传开关解析相关
 */
class UploadSwitchConfigTask implements Runnable{
	
	final UploadSwitchConfigManager manager;
	
	UploadSwitchConfigTask(UploadSwitchConfigManager manager){
		this.manager = manager;
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

	@Override
	public void run() {
		// This call is outside the try block, so an exception here leaves run and the segment
		// sizes are never read.
		RemoteConfig.getInstance().updateUploadRemoteConfig();
		
		ConfigContainer configContainer = ConfigContainer.getInstance();
        String configContainerKey = "mtopsdk_upload_switch";
        //mtopsdk_upload_switch配置的segmentSizeMap,以json格式的map表示
        String remoteSegmentSizeMapString = configContainer.getConfig(configContainerKey, "segmentSizeMap", null);
        if(!StringUtils.isBlank(remoteSegmentSizeMapString)){
            try{
                // For example, {"appA":512} parses to a one-entry map that leads to
                // setSegmentSize("appA", 512); JSON that fastjson cannot turn into this type
                // throws and is logged below.
                Map<String, Integer> remoteSegmentSizeMap = JSON.parseObject(remoteSegmentSizeMapString, 
                        new UploadSegmentSizeTypeReference(this));
                if (remoteSegmentSizeMap != null && remoteSegmentSizeMap.size() > 0) {
                    for (Map.Entry<String, Integer> entry : remoteSegmentSizeMap.entrySet()) {
                        final String appKey = entry.getKey();
                        final Integer segmentSize = entry.getValue();
						// An entry with a blank key or a null size is skipped alone; sizes already
						// set for earlier entries stay if a later step throws.
						if (StringUtils.isNotBlank(appKey) && segmentSize != null) {
							RemoteConfig.getInstance().setSegmentSize(appKey, segmentSize);
                        }
                    }
                    if(TBSdkLog.isLogEnable(TBSdkLog.LogEnable.InfoEnable)){
                        TBSdkLog.i("mtopsdk.UploadSwitchConfigManager", "[parseUploadSwitchConfigBroadcast]  remoteSegmentSizeMap="+remoteSegmentSizeMap);
                    }
                }
            }catch(Throwable e){
                TBSdkLog.e("mtopsdk.UploadSwitchConfigManager","[parseUploadSwitchConfigBroadcast]  parse segmentSizeMap configitem key error." + e.toString());
            }
        }
	}
}

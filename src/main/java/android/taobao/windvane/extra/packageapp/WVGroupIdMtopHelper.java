/*
 * Fetches a group ID and stores it. startRequest builds the getGroup request with the ttid from
 * GlobalConfig, registers MyMtopListener and sends it. On success the listener reads the "result"
 * string from the response data and saves it through ZipAppUtils with GlobalConfig.context. On
 * errors and system errors nothing is stored.
 */
package android.taobao.windvane.extra.packageapp;

import android.taobao.windvane.config.GlobalConfig;
import android.taobao.windvane.packageapp.zipapp.utils.ZipAppUtils;

import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class WVGroupIdMtopHelper {

	private static String TAG = "WVGroupIdMtopHelper";
	
	public static void startRequest() {
		MtopTaobaoWindvaneGetGroupRequest mtopReqParams = new MtopTaobaoWindvaneGetGroupRequest();
		mtopReqParams.setWvversion("8.0.0");
		
		RemoteBusiness mRemoteBusiness = RemoteBusiness.build(mtopReqParams, GlobalConfig.getInstance().getTtid());
		// The listener is registered before startRequest so it is in place when the response
		// arrives.
		mRemoteBusiness.registeListener(new MyMtopListener());
		mRemoteBusiness.startRequest();
	}
	
	static class MyMtopListener implements IRemoteBaseListener {
		
		@Override
		public void onError(int requestType, MtopResponse response, Object context) {
			// 请求失败时不做处理
		}

		@Override
		public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object context) {
			if (response == null) {
				return;
			}
			JSONObject data = response.getDataJsonObject();
			if(data != null) {
				try {
					// getString throws JSONException when "result" is missing; the exception is
					// printed and nothing is stored.
					String groupId = data.getString("result");
					if (groupId != null) {
						ZipAppUtils.setPackageAppgroupID(GlobalConfig.context, groupId);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}

		@Override
		public void onSystemError(int requestType, MtopResponse response, Object context) {
			// 系统错误时不做处理
		}
		
	}
	
}

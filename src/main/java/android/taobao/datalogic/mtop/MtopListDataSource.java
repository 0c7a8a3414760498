/*
 * Page data source that loads list pages through MTOP synchronously. getRemoteData puts the page
 * parameter on the shared helper and calls syncConnect, which builds a request from the helper's
 * input object, blocks for the response and hands its bytes to the helper's parser. When the API
 * call fails, the parser runs on empty input instead, and for 41X or locked results the returned
 * PageDataObject carries the return code and message.
 */
package android.taobao.datalogic.mtop;

import android.app.Application;
import android.taobao.apirequest.MTOPConnectorHelper;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.datalogic.ConnectorHelper;
import android.taobao.datalogic.ListDataSource;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.global.SDKConfig;
import mtopsdk.mtop.intf.Mtop;

/**
 * 传统分页数据源的实现<br>
 * 基于MTOP的实现分页数据源<br>
 */
@Deprecated
public class MtopListDataSource extends ListDataSource {

    public MtopListDataSource(ConnectorHelper mDefaultConnectorHelper,
	    Application app) {
	super(mDefaultConnectorHelper, app);
    }

    public MtopListDataSource(ConnectorHelper mDefaultConnectorHelper,
	    int setParamBuilder, Application app) {
	super(mDefaultConnectorHelper, setParamBuilder, app);
    }

    /**
     * 同步请求，处理数据的方式
     */
    @Override
    protected Object getRemoteData(Parameter in) {
	mHelper.setParameter(in);
	return syncConnect();
    }

    private Object syncConnect() {
	Object reObj = null;
	// Returns null when the helper is not an MTOPConnectorHelper, because the request needs its
	// getInputDo.
	if (mHelper == null || !(mHelper instanceof MTOPConnectorHelper))
	    return reObj;
	TaoLog.Logv("TaoSdk.ApiRequest", " syncConnect(ConnectorHelper ch");
	// syncRequest blocks the calling thread until the response arrives.
	MtopResponse resp = Mtop.instance(SDKConfig.getInstance().getGlobalContext(), SDKConfig.getInstance().getGlobalTtid())
		.build(((MTOPConnectorHelper) mHelper).getInputDo(),  SDKConfig.getInstance().getGlobalTtid())
		.syncRequest();

	if (!resp.isApiSuccess()) {
	    // Parsing an empty array still lets the helper return a result object to carry the error
	    // details.
	    reObj = mHelper.syncPaser(new byte[0]);
	    if (reObj != null && reObj instanceof PageDataObject) {
		PageDataObject pdo = (PageDataObject) reObj;
		// Only these two failure kinds copy code and message; other failures return the parsed
		// object without them.
		if (resp.is41XResult() || resp.isApiLockedResult()) {
		    pdo.errorCode = "" + resp.getRetCode();
		    pdo.errStr = resp.getRetMsg();
		}
	    }
	} else {
	    reObj = mHelper.syncPaser(resp.getBytedata());
	}
	return reObj;
    }
}

/*
 * Turns a raw MTOP reply body into an MtopResponse for callers of the ConnectorHelper interface.
 * The output class is fixed at construction, and the input object and Parameter are stored by
 * setters. syncPaser forwards to the protected syncParser, which subclasses can call or replace.
 */
package android.taobao.apirequest;

import android.taobao.datalogic.ConnectorHelper;
import android.taobao.util.Parameter;
import android.taobao.util.TaoLog;

import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

/** mtop版本对数据进行解析处理的入口 */
@Deprecated
public class MTOPConnectorHelper implements ConnectorHelper {
    private static final String TAG = "MTOPConnectorHelper";
    /** 接口输出数据对象 */
    protected Class<?> outDOClass;
    /** 远程连接请求封装对象 */
    protected IMTOPDataObject mInputDo = null;
    /** 输入参数列表 */
    protected Parameter mParam = null;

    /**
     * A null class is only logged, not rejected, so later parsing runs with a null outDOClass.
     */
    public MTOPConnectorHelper(Class<?> outDoClz) {
        // outDOClass不应该为空
        if (outDoClz == null) {
            TaoLog.Loge(TAG, "OutPutDOClass IS NULL");
        }
        this.outDOClass = outDoClz;
    }

    public void setInputObj(IMTOPDataObject inputDo) {
        mInputDo = inputDo;
    }

    public IMTOPDataObject getInputDo() {
        return mInputDo;
    }

    public MtopResponse getMtopResponse() {
        return null;
    }

    @Override
    public void setParameter(Parameter param) {
        mParam = param;
    }

    /**
     *  对数据进行解析处理
     * @param content 待解析的字节流
     * @return 解析后的对象
     */
    @Override
    public Object syncPaser(byte[] content) {
        return syncParser(content, outDOClass);
    }

    /**
     *  对数据进行解析处理
     * @param content 待解析的字节流
     * @param tclass 解析出对象的类模版
     * @return 解析后的对象
     */
    protected MtopResponse syncParser(byte[] content, Class<?> tclass) {
        // An empty body and any exception during decoding both end in the same error response, so
        // this never returns null and callers must check the response's code instead.
        MtopResponse response = null;
        if (null == content || content.length == 0) {
            TaoLog.Loge(TAG, "PARSE INPUT PARMA IS NULL OR LENGHT = 0");
            response = new MtopResponse("ANDROID_SYS_JSONDATA_PARSE_ERROR",
                    "\u670d\u52a1\u7aef\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
        } else {
            try {
                // The whole body is decoded as UTF-8 only for the debug log; parseJsonByte then
                // parses the bytes stored just before it, so setBytedata must come first.
                TaoLog.Logd(TAG, "result : " + new String(content, "utf-8"));
                response = new MtopResponse();
                response.setBytedata(content);
                response.parseJsonByte();
            } catch (Exception e) {
                TaoLog.Loge(TAG, "PARSE EXCEPTION");
                response = new MtopResponse("ANDROID_SYS_JSONDATA_PARSE_ERROR",
                        "\u670d\u52a1\u7aef\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u4e0d\u6b63\u786e\uff01");
            }
        }
        return response;
    }
}

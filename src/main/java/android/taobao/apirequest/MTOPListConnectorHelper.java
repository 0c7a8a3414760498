/*
 * Parses a paged list reply into a PageDataObject holding ItemDataObject rows, a total count and
 * the MtopResponse. The body is read twice: fastjson maps it onto outDOClass, and an MtopResponse
 * supplies the return code and message. The rows and total are then pulled by field name from the
 * mapped object's data field, using keys that callers may set before parsing.
 */
package android.taobao.apirequest;

import android.taobao.common.dataobject.ItemDataObject;
import android.taobao.common.dataobject.PageDataObject;
import android.taobao.util.TaoLog;

import com.alibaba.fastjson.JSON;

import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

/**对列表数据进行解析的类*/
@Deprecated
public class MTOPListConnectorHelper extends MTOPConnectorHelper {
    private static final String TAG = "MTOPListConnectorHelper";

    /**数据列表在json串中的key
     * 例如：{"key":{"rowCount":36,"list":[{"id":"2287001","title":"胜者为镇","price":"￥28.00"}]}}
     * key的值为"list"
     * */
    private String mDataListKey = null;
    /**
     * Field name of the total item count inside the data object; null means the default "num" is
     * used at parse time.
     */
    private String mTotalNumKey = null;

    public MTOPListConnectorHelper(Class<?> outDoClz) {
        super(outDoClz);
    }

    /**
     *  对数据进行解析处理
     * @param content 待解析的字节流
     * @return 已解析为对象的字节流
     */
    @Deprecated
    @Override
    public Object syncPaser(byte[] content) {
        // Replaces the parent's parsing; failures are reported through errorCode, errStr, totalnum
        // and a null data array.
        PageDataObject resultDO = new PageDataObject();
        if (content == null || content.length <= 0) {
            TaoLog.Loge(TAG, "PARSE INPUT PARMA IS NULL OR LENGHT = 0---");
            resultDO.errorCode = String.valueOf("ANDROID_SYS_JSONDATA_PARSE_ERROR");
            resultDO.errStr = "\u670d\u52a1\u7aef\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u4e0d\u6b63\u786e!";
            return resultDO;
        }

        Object baseDO = null;
        try {
            baseDO = JSON.parseObject(content, outDOClass);
        } catch (Exception e) {
            TaoLog.Loge(TAG, "PARSE EXCEPTION");
            resultDO.errorCode = String.valueOf("ANDROID_SYS_JSONDATA_PARSE_ERROR");
            resultDO.errStr = "\u670d\u52a1\u7aef\u8fd4\u56de\u6570\u636e\u683c\u5f0f\u4e0d\u6b63\u786e";
            baseDO = null;
        }

        // This runs even when the fastjson step failed, so the reply's return code and message
        // overwrite the parse error set above.
        MtopResponse response = new MtopResponse();
        response.setBytedata(content);
        response.parseJsonByte();
        resultDO.errorCode = response.getRetCode();
        resultDO.errStr = response.getRetMsg();
        resultDO.mResponse = response;
        // A failed API call gives totalnum -1 and no rows, without looking at the mapped object.
        if (!resultDO.mResponse.isApiSuccess()) {
            TaoLog.Logd(TAG, "Mtop request failed for " + outDOClass.getName());
            resultDO.totalnum = -1;
            resultDO.data = null;
            return resultDO;
        }

        try {
            String dataListKey = getDataListKey();
            String totalNumKey = getTotalNumKey();

            if (dataListKey == null) {
                dataListKey = "list";
            }

            if (totalNumKey == null) {
                totalNumKey = "num";
            }

            // data do
            Object dataDO =
                    ReflectUtil.getFieldValueByName("data", baseDO);
            // The rows sit two levels down: first the data field of the mapped object, then the
            // field named by the list key, which must hold a List.
            if (dataDO == null) {
                resultDO.data = null;
            } else {
                List<?> objList = (List<?>) ReflectUtil.getFieldValueByName(dataListKey, dataDO);
                if (objList == null || objList.size() <= 0) {
                    resultDO.data = null;
                } else {
                    // Each element is wrapped in its own ItemDataObject, so the array length
                    // equals the list size.
                    ItemDataObject[] data = new ItemDataObject[objList.size()];
                    int len = objList.size();
                    for (int i = 0; i < len; i++) {
                        data[i] = new ItemDataObject();
                        data[i].setData(objList.get(i));
                    }
                    resultDO.data = data;
                }
                // The count is read through toString, so a number or a numeric string both work.
                // It is kept only when it is at least the number of rows parsed: 36 with 10 rows
                // gives 36, while 5 with 10 rows gives -2. If the field is missing, totalnum is
                // left unchanged.
                Object objNum = ReflectUtil.getFieldValueByName(totalNumKey, dataDO);
                if (objNum != null) {
                    Integer num = Integer.valueOf(objNum.toString());

                    resultDO.totalnum = num.intValue() >= (resultDO.data == null ? 0 : resultDO.data.length) ? num : -2;
                }
            }
        } catch (Exception e) {
            // Any failure while reading the fields, such as a non-List value or a count that is
            // not a number, resets the result to no rows and totalnum -1.
            resultDO.data = null;
            resultDO.totalnum = -1;
        }
        return resultDO;
    }

    public void setDataListKey(String dataListKey) {
        this.mDataListKey = dataListKey;
    }

    public String getDataListKey() {
        return mDataListKey;
    }

    public void setTotalNumKey(String TotalNumKey) {
        this.mTotalNumKey = TotalNumKey;
    }

    public String getTotalNumKey() {
        return mTotalNumKey;
    }
}

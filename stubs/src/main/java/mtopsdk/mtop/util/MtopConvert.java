// Stand-in for mtopsdk's MtopConvert: request objects to MtopRequest, answer envelopes to the callers' out types.
package mtopsdk.mtop.util;

import com.alibaba.fastjson.JSON;

import java.nio.charset.StandardCharsets;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopRequest;
import mtopsdk.mtop.domain.MtopResponse;

public class MtopConvert {

    public static MtopRequest inputDoToMtopRequest(Object input) {
        MtopRequest request = new MtopRequest();
        if (input != null) {
            ReflectUtil.parseUrlParams(request, input);
            request.dataParams = ReflectUtil.parseDataParams(input);
            request.setData(ReflectUtil.converMapToDataStr(request.dataParams));
        }
        return request;
    }

    public static BaseOutDo mtopResponseToOutputDO(MtopResponse response, Class<?> outClass) {
        return response == null ? null : jsonToOutputDO(response.getBytedata(), outClass);
    }

    public static BaseOutDo jsonToOutputDO(byte[] json, Class<?> outClass) {
        if (json == null || json.length == 0 || outClass == null) {
            return null;
        }
        try {
            return (BaseOutDo) JSON.parseObject(new String(json, StandardCharsets.UTF_8), outClass);
        } catch (Exception e) {
            return null;
        }
    }
}

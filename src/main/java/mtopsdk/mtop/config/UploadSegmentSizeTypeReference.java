/*
 * Captures the generic type Map<String, Integer> for fastjson, so JSON.parseObject in
 * UploadSwitchConfigTask can build a typed map from app keys to segment sizes.
 */
package mtopsdk.mtop.config;

import com.alibaba.fastjson.TypeReference;
import com.taobao.verify.Verifier;

import java.util.Map;

/**
 * fastjson的 TypeReference 
 * 
 */
class UploadSegmentSizeTypeReference extends TypeReference<Map<String, Integer>> {
    
    final UploadSwitchConfigTask task;
    
    UploadSegmentSizeTypeReference(UploadSwitchConfigTask task){
        this.task = task;
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}

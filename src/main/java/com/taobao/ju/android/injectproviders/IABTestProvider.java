package com.taobao.ju.android.injectproviders;

import com.taobao.tao.purchase.inject.Definition;

import java.util.List;

/**
 * A/B test lookups. The interface fixes only the signatures; what is returned for unknown
 * experiments or components is up to the implementation.
 */
public interface IABTestProvider extends Definition {

    public String getExperiments(String compoenet, String key) ;
    /**
     * 根据expId获得分桶bucket
     * @param expId
     * @return
     */
    public String getBucket(String expId,String group) ;
    
    /**
     * 根据expId获得分桶bucket
     * @param expId
     * @return
     */
    public String getBucket(String expId) ;
    
    /**
     * 根据组件，获得某组件下的所有桶
     * @param component
     * @return
     */
    public List<String> getBucketsByComponent(String component);

}

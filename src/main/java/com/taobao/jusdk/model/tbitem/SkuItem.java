/*
 * One SKU with price, stock and a ppath string; generatePath turns ppath into a PropPath, and the
 * contains methods test selected property pairs and, optionally, an exact stock count against it.
 */
package com.taobao.jusdk.model.tbitem;

import java.io.Serializable;
import java.util.Map;

/**
 * sku信息
 * 
 */
public class SkuItem implements Serializable {
    private static final long serialVersionUID = 659841578861572201L;

//    price	Double	价格
//    ppath	String	SKU属性和值的组合标识，例如127138187:20817892;3529857:263953492，表示这款SKU由属性ID为127138187和属性ID为3529857的两个属性组成，其值ID分别为20817892和263953492
//    quantity	Long	库存
//    skuId	Long	与ppath一一对应的SKUID
    public Double price;
    public String ppath;
    public Long quantity = 0L;
    public Long skuId;
    
    private PropPath path;
    
    /**
     * Returns false until generatePath has built path. A null props map skips the property test; a
     * non-null quantity must then equal this.quantity exactly, while a null quantity accepts any
     * stock.
     */
    public boolean contains(Map<Long, Long> props , Long quantity){
        
        if(path == null){
            return false;
        }
        if (props == null) {
            if(quantity == null || quantity.longValue() == this.quantity.longValue()){
                return true;
            }
            return false;
        }
        
        boolean bl = path.contains(props);
        if(bl && quantity != null){
            if(bl && quantity.longValue() == this.quantity.longValue()){
                return true;
            }else{
                return false;
            }
        }
        return bl;
    }
    
    /**
     * Same rule for one pair: a null item matches, then a non-null quantity must equal
     * this.quantity.
     */
    public boolean contains(Map.Entry<Long, Long> item ,Long quantity){
        
        if(path == null){
            return false;
        }
        
        boolean bl =  path.contains(item);
        if(bl && quantity != null){
            if(bl && quantity.longValue() == this.quantity.longValue()){
                return true;
            }else{
                return false;
            }
        }
        return bl;
    }
    
    /**
     * Builds path only when ppath is set and stock is above 0, so a sold-out SKU never matches
     * through contains.
     */
    public void generatePath(){
        if(ppath !=null && quantity >0){
            this.path = new PropPath(ppath);
        }
        
    }
}

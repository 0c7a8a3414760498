/*
 * Names the kinds of item list, each with a display title, and maps an integer to a kind by its
 * declaration position, with TODAY for any integer that matches none. The int constants below name
 * list loading actions and are separate from the positions.
 */
package com.taobao.ju.android.compat.adapter.listitem;

/**
 * 
 * 定义ItemList的ListType， 0表示初始化list， 2表示品牌版连击， 3表示下拉刷新， 4表示品牌版下拉刷新
 * 
 */
public enum ItemListType {
    /**
     * valueOfInt uses ordinal(), which follows declaration order, so inserting or reordering
     * constants changes which integer maps to which type.
     */
    JUTOU("聚透"), //0
    BRAND("品牌团"), //1
    TAG("标签"),//2

    FAMOUS("聚名品"),//3


    TODAY("今日团"),//4
    LIFE("生活团"),//5
    JUJIAZHUANG("聚家装"),//6
    COMMON(""),//7   ,   商品标题前没有标签


    UNIVERSAL("通用模板"),//8  
    
    SELLERGOODS("商家更多商品"),//9
    RETUI("热门推荐") , //10
    SHOUCANG("聚收藏"), //11
    SEARCH("搜索"),//12
    ;

    private String title ;
    ItemListType(String title) {
        this.title = title ;
    }


    public String getTitle(){
        return this.title ;
    }

    /**
     * 判断所属的itemList类型
     * @param value value的值，0/1/2/3...
     * @return
     */
    public static ItemListType valueOfInt(Integer value){

        ItemListType []itemListTypes = ItemListType.values() ;
        for(ItemListType type : itemListTypes){
            // value is unboxed for the comparison, so a null argument throws NullPointerException.
            if(type.ordinal() == value ){//如果对上了就OK了
                return type ;
            }
        }
        // Integers with no matching ordinal, such as 13 or -1, give TODAY.
        return TODAY ; //默认的话是ItemListType.TODAY
    }
    /**
     * 0表示初始化list
     */
    public final static int LIST_CLICK = 0;
    /**
     * 2表示品牌版连击
     */
    public final static int LIST_CLICK_BRAND = 2;
    /**
     * 3表示下拉刷新
     */
    public final static int LIST_LOAD = 3;
    /**
     * 4表示品牌版下拉刷新
     */
    public final static int LIST_LOAD_BRAND = 4;
    /**
     * 6表示连击加载更多
     */
    public final static int LIST_MORE = 6;
    /**
     * 7表示品牌版加载更多
     */
    public final static int LIST_MORE_BRAND = 7;
    /**
     * These ints are not ordinals; LIST_REFRESH is 8 and UNIVERSAL's ordinal is also 8 only by
     * number.
     */
    public final static int LIST_REFRESH = 8;
    public final static int LIST_LIKE = 9;//宠爱
    public final static int LIST_UNLIKE = 10;//取消宠爱
}

/*
 * Turns the home quick-link JSON array into a list of EachIcon objects with fastjson. It returns
 * null when no array is available, or when parsing fails after the error is logged.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.taobao.ju.android.common.box.extra.EachIcon;

import java.util.ArrayList;

public class PopMenuIconLoader {

    public static ArrayList<EachIcon> getPopMenuIcons() {
        ArrayList<EachIcon> res = null;

        JSONArray arr = MiscDataUtils.getHomeQuickLinks();
        if(arr != null){
            try {
                res =  (ArrayList<EachIcon>)JSON.parseArray(arr.toJSONString(), EachIcon.class);
            }catch (Exception e){
                LogUtil3.logError("PopMenuManager",e);
            }
        }
        return res;
    }
}

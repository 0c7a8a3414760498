/*
 * Describes one box from its data map. load checks the version range and reads optional width and
 * height, the "data" sub-map, its track params and a background color, and it reports failure
 * instead of throwing. equals compares the descriptive fields only.
 */
package unnamed;

import com.taobao.ju.track.server.JTrackParams;

import java.util.Map;

// 框的模型
public class BoxModel
{
    // ------------------------------------------------------
    // 框的描述
    public String name;   // 框本身的名字
    public String type = null;
    public double width = 0.0;  // 框本身的大小
    public double height = 0.0;
    public String bgColor = null;
    
    // ------------------------------------------------------
    public Map<String,String> dataMap = null;
    public JTrackParams trackParams = null;
    
    /**
     * The value must be a Number or absent; any other type throws ClassCastException.
     */
    public double getDouble(Map dataMap, String key, double onFail)
    {
        Number n = (Number)dataMap.get(key);
        return n != null? n.doubleValue() : onFail;
    }

    public boolean load(String name, Map aDataMap)
    {
        try
        {
            // 1.版本校验
            if(!VersionChecker.isVersionSupported(aDataMap))
            {
                return false;
            }
            
            // 2，获取宽高
            Number nw = MapUtil.getNumber(aDataMap, "width");
            // An absent width or height keeps the current value, which is 0.0 on a new model.
            if( nw != null )
            {
                width = nw.doubleValue();
            }
            Number nh = MapUtil.getNumber(aDataMap, "height");
            if( nh != null )
            {
                height = nh.doubleValue();
            }
            
            // 3.获取变量值
            dataMap = MapUtil.getMap(aDataMap, "data");
            this.trackParams = JTrackParams.create(MapUtil.getMap(dataMap, "trackParams"));
            
            // 4.背景值
            bgColor = MapUtil.getString(aDataMap, "bgColor");
            // A non-blank color such as "ff0000" is stored as "#ff0000"; a blank one is kept as
            // read.
            if(ImageUrlHelper.isNotBlank(bgColor))
            {
                bgColor = "#" + bgColor;
            }
            
            return true;
        }
        catch(Exception ex)
        {
        }
        
        // Any exception during parsing is swallowed and reported as a failed load.
        return false;
    }

    @Override
    public boolean equals(Object obj)
    {
        if( obj == this ) return true;
        if( !( obj instanceof BoxModel ) ) return false;
        BoxModel other = (BoxModel)obj;
        // dataMap and trackParams are not compared, so models with different data but the same
        // description are equal.
        return equals(name, other.name) && equals(type, other.type)
            && width == other.width && height == other.height
            && equals(bgColor, other.bgColor);
    }

    public static boolean equals(Object a, Object b)
    {
        return ( a == null ) ? b == null : a.equals(b);
    }
}

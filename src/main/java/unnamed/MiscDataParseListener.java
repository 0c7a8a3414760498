package unnamed;

import com.taobao.ju.android.common.miscdata.model.MiscType;

/**
 * misc的解析监听类
 *
 */
public abstract class MiscDataParseListener {
    /**
     * 配置表的类型
     */
    public MiscType miscType;
}

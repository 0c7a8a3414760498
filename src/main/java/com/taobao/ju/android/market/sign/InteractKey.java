/*
 * Base for serializable interaction keys whose subclasses supply default field values and a
 * per-type hash. The constructor calls initDefaults, so subclass defaults are set before the
 * subclass constructor body runs. Equality compares version, key, owner and value with null-aware
 * checks, and data is ignored.
 */
package com.taobao.ju.android.market.sign;

import com.taobao.verify.Verifier;

import java.io.Serializable;

public abstract class InteractKey implements Serializable {

    public String version;

    public String key;

    /**
     * 发起者 <br/>
     */
    public String owner;

    public String value;
    /**
     * 绑定数据对象，只允许方法调用回来数据使用，目前不参与hashCode,equal验证 <br/>
     */
    public Object data;

    /**
     * 类型判断 <br/>
     */
    protected abstract int typeHash();

    /**
     * 默认值初始化<br/>
     * 此处属性可参上面注释。
     */
    protected abstract void initDefaults();

    public InteractKey() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.initDefaults();
    }

    @Override
    public int hashCode() {
        // All instances of one subclass share a hash; for example every HudongKey returns
        // "HudongKey".hashCode(). A zero type hash falls back to the identity hash.
        return this.typeHash() != 0 ? this.typeHash() : super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        // A null argument skips the comparison and yields false.
        if (o != null) {
            try {
                if (o instanceof InteractKey) {
                    InteractKey key = (InteractKey) o;
                    /* 版本比较 */
                    result = sameValue(this.version, key.version);
                    /* 隔离ID */
                    result = result ? sameValue(this.key, key.key) : result;
                    /* ower拥有者比较 */
                    result = result ? sameValue(this.owner, key.owner) : result;
                    /* 值是否相同 */
                    result = result ? sameValue(this.value, key.value) : result;
                }
                else {
                    // Any object that is not an InteractKey is unequal.
                    result = false;
                }
            }
            catch (Exception e) {
                result = false;
                e.printStackTrace();
            }
        }
        else {
            result = false;
        }
        return result;
    }

    private static boolean sameValue(Object source, Object target) {
        // Two nulls count as equal; one null and one non-null do not; otherwise the source's
        // equals decides.
        return ((source != null && target != null)) ? source.equals(target) : (source == null && target == null) ? true : false;
    }

}

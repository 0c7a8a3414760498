/*
 * Pairs each CPU architecture constant with a platform string; ARM and ARMV7 share "arm", so getPt
 * cannot tell them apart.
 */
package com.taobao.accs.eudemon;

import com.taobao.verify.Verifier;

/**
 * 机器平台体系架构
 *
 */
public enum PlatformEnum {
    /** arm */
    ARM("arm"),
    /** armv7 */
    ARMV7("arm"),
    /** mips */
    MIPS("mips"),
    /** x86 */
    X86("x86");

    private String pt;

    PlatformEnum(String pt) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.pt = pt;
    }

    /**
     * 获取平台标识
     *
     * @return 平台标识
     */
    public final String getPt() {
        return this.pt;
    }
}

package com.beldevo.entity.json;

import com.IxraVia.TsCustomentity.Ver117DevHardInfo;

/**
 * Device reply to the hardware information request; Result 1 means success.
 */
public class DevHardInfoRet {
    public int Result;
    public Ver117DevHardInfo Value;

    @Override
    public String toString() {
        // A missing value prints as "null", e.g. DevHardInfoRet{Result=0, Value=null}.
        return "DevHardInfoRet{Result=" + Result + ", Value=" + Value + '}';
    }
}

package com.beldevo.entity.json;

/**
 * Device reply to Operation 3; Result 1 means success.
 */
public class DevGeneralInfoRet {
    /**
     * Read Value only when Result is 1.
     */
    public int Result;
    public DevGeneralInfo Value;
}

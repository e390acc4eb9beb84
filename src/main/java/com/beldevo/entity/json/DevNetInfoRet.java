package com.beldevo.entity.json;

/**
 * Device reply to Operation 1; Result 1 means success.
 */
public class DevNetInfoRet {
    /**
     * Read Value only when Result is 1.
     */
    public int Result;
    public DevIpInfo Value;
}

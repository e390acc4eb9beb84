package com.beldevo.entity;

/**
 * Device reply to the encoding settings request; Result 1 means success.
 */
public class DevCodeInfoRet {
    /**
     * Read Value only when Result is 1.
     */
    public int Result;
    public DevCodeInfo Value;
}

package com.beldevo.entity.json;

/**
 * Device reply to a video settings request; Result 1 means success.
 */
public class DevVideoInfoRet {
    /**
     * Only the result code is mapped; nothing else in the reply is read into this class.
     */
    public int Result;
}

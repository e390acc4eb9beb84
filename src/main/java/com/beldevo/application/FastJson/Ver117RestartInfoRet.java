package com.beldevo.application.FastJson;

/**
 * Reply to a custom command: Result 1 is success, -1 an error.
 */
public class Ver117RestartInfoRet {
    /**
     * Stays 0, neither success nor error, when the reply carries no Result.
     */
    public int Result;
}

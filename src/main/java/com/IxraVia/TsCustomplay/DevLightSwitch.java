/*
 * Command model for the smart light switch. A new instance already carries operation code 114.
 * Result and Request_Type start at 0, and the payload goes in a nested ValueBean holding a channel
 * and a lamp state.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

/**
 * 获取/设置 智能灯开关
 */
public class DevLightSwitch extends Ver117BaseCommandModel implements Serializable {
    /**
     * Operation : 114
     * Result : 0
     * Value : {"Channel":0,"LampState":1}
     * Request_Type : 0
     */

    private int Operation=114;
    private int Result;
    private int Request_Type;
    /**
     * Null until setValue runs or a parser fills it, so getValue can return null.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setOperation(int operation) {
        Operation = operation;
    }

    public void setRequest_Type(int request_Type) {
        Request_Type = request_Type;
    }

    public void setResult(int result) {
        Result = result;
    }

    public void setValue(ValueBean value) {
        Value = value;
    }

    public static class ValueBean implements Serializable {
        /**
         * Channel : 0
         * LampState : 1
         */

        public int Channel=0;
        public int LampState=0;

        /**
         * For example, new ValueBean(0, 1) gives the same Value as the sample payload above.
         */
        public ValueBean(int channel, int lampState) {
            Channel = channel;
            LampState = lampState;
        }

        /**
         * Leaves Channel and LampState at 0.
         */
        public ValueBean() {

        }
    }
}

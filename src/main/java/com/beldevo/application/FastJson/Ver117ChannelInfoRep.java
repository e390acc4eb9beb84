/*
 * Holds a channel-info reply: integer Operation, Request_Type and Result and a List of ValueBean
 * entries, each pairing a channel with an enable integer. It implements Serializable directly
 * rather than extending Ver117BaseCommandModel.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;
import java.util.List;

public class Ver117ChannelInfoRep implements Serializable {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stored and returned by reference without copying, and null until setValue runs.
     */
    private List<ValueBean> Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
    }

    public List<ValueBean> getValue() {
        return Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(List<ValueBean> Value) {
        this.Value = Value;
    }

    /**
     * Uses lowercase channel and enable fields, unlike the capitalized Channel and Enable in
     * Ver117ChannelInfoReq.ValueBean.
     */
    public static class ValueBean implements Serializable {

        private int channel;
        private int enable;

        public int getChannel() {
            return channel;
        }

        public int getEnable() {
            return enable;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public void setEnable(int enable) {
            this.enable = enable;
        }
    }


}

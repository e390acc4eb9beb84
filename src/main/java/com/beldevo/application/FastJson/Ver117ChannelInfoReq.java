/*
 * Holds a channel-info request: integer Operation and Request_Type, a top-level Channel, and a
 * single ValueBean pairing Channel and Enable integers. It implements Serializable directly rather
 * than extending Ver117BaseCommandModel.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Ver117ChannelInfoReq implements Serializable {

    private int Operation;
    private int Request_Type;
    private ValueBean Value;

    public int getChannel() {
        return Channel;
    }

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setChannel(int channel) {
        Channel = channel;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

   /**
    * Declared after the accessors that use it, which Java permits for fields; it is separate from
    * ValueBean's own Channel.
    */
   private int Channel;


    /**
     * Payload pairing one channel with its Enable integer; both start at 0.
     */
    public static class ValueBean implements Serializable {

        private int Channel;
        private int Enable;

        public int getChannel() {
            return Channel;
        }

        public int getEnable() {
            return Enable;
        }

        public void setChannel(int channel) {
            Channel = channel;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }
    }
}

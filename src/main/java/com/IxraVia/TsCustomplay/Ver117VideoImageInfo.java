/*
 * Holds one video image command as plain fields: the outer object carries operation, request type
 * and result codes plus a nested ValueBean of image settings that include a channel number.
 * Callers fill it through setters and read it back through getters. Several ValueBean setters
 * return the same instance so calls can chain. No method here validates or converts any value.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class Ver117VideoImageInfo extends Ver117BaseCommandModel {

    private int Operation;
    private int Request_Type;
    private int Result;
    /**
     * Stays null until setValue is called, so getValue returns null on a freshly built object.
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

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }



    /**
     * Implements Serializable so the settings can go through Java serialization; every field is an
     * int, which needs no extra handling.
     */
    public static class ValueBean implements Serializable{

        private int AntiFlicker;
        private int Channel = 0;
        /**
         * Not all defaults are zero: enable_time, enable_correct and Mirror start at 10, and the
         * rest start at 0 (AntiFlicker by the int default).
         */
        private int enable_time = 10;
        private int enable_name = 0;
        private int enable_correct = 10;
        private int PictureFlip = 0;
        private int Inversion = 0;
        private int Mirror = 10;
        private int IRCut = 0;



        public int getAntiFlicker() {
            return AntiFlicker;
        }

        public int getChannel() {
            return Channel;
        }

        public int getEnable_correct() {
            return enable_correct;
        }

        public int getEnable_name() {
            return enable_name;
        }

        public int getEnable_time() {
            return enable_time;
        }

        public int getIRCut() {
            return IRCut;
        }

        public int getInversion() {
            return Inversion;
        }

        public int getMirror() {
            return Mirror;
        }

        public int getPictureFlip() {
            return PictureFlip;
        }

        public void setAntiFlicker(int AntiFlicker) {
            this.AntiFlicker = AntiFlicker;
        }

        /**
         * Returns this so calls chain, e.g. new ValueBean().setChannel(1).setMirror(0);
         * setAntiFlicker and setInversion return void, so either one can only end such a chain.
         */
        public ValueBean setChannel(int channel) {
            Channel = channel;
            return this;
        }

        public ValueBean setEnable_correct(int enable_correct) {
            this.enable_correct = enable_correct;
            return this;
        }

        public ValueBean setEnable_name(int enable_name) {
            this.enable_name = enable_name;
            return this;
        }

        public ValueBean setEnable_time(int enable_time) {
            this.enable_time = enable_time;
            return this;
        }

        public ValueBean setIRCut(int IRCut) {
            this.IRCut = IRCut;
            return this;
        }

        public void setInversion(int Inversion) {
            this.Inversion = Inversion;
        }

        public ValueBean setMirror(int mirror) {
            Mirror = mirror;
            return this;
        }

        public ValueBean setPictureFlip(int pictureFlip) {
            PictureFlip = pictureFlip;
            return this;
        }
    }
}

/*
 * Command model for device storage management. A new instance already carries operation code 9,
 * with Result and Request_Type at 0. The storage details sit in a nested ValueBean of seven int
 * fields: child index, enable flag, remaining space, size, state, time and type.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class DevStorageManage extends Ver117BaseCommandModel implements Serializable {

    /**
     * Operation : 9
     * Result : 0
     * Value : {"Child":0,"Enable":0,"Storage_Remain":0,"Storage_Size":1902012,"Storage_State":0,"Storage_Time":10,"Storage_Type":0}
     * Request_Type : 0
     */

    private int Operation = 9;
    private int Result;
    private int Request_Type;
    /**
     * Null until setValue is called or a parser fills it, so read getValue defensively.
     */
    private ValueBean Value;

    public int getOperation() {
        return Operation;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public int getResult() {
        return Result;
    }

    public void setResult(int Result) {
        this.Result = Result;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public ValueBean getValue() {
        return Value;
    }

    public void setValue(ValueBean Value) {
        this.Value = Value;
    }

    /**
     * Every field is public and also has a getter and a setter, so both access paths reach the
     * same value. There is only the implicit no-argument constructor, so all seven fields start at
     * 0.
     */
    public static class ValueBean implements Serializable {
        /**
         * Child : 0
         * Enable : 0
         * Storage_Remain : 0
         * Storage_Size : 1902012
         * Storage_State : 0
         * Storage_Time : 10
         * Storage_Type : 0
         */

        public int Child;
        /**
         * The explicit 0 matches the default int value, so Enable starts off the same as the other
         * fields.
         */
        public int Enable = 0;
        public int Storage_Remain;
        /**
         * An int, so a value above 2147483647 cannot be held; the sample shows 1902012.
         */
        public int Storage_Size;
        public int Storage_State;
        public int Storage_Time;

        /**
         * Plain setter; nothing is range-checked.
         */
        public void setChild(int child) {
            Child = child;
        }

        public void setEnable(int enable) {
            Enable = enable;
        }

        public void setStorage_Remain(int storage_Remain) {
            Storage_Remain = storage_Remain;
        }

        public void setStorage_Size(int storage_Size) {
            Storage_Size = storage_Size;
        }

        public void setStorage_State(int storage_State) {
            Storage_State = storage_State;
        }

        public void setStorage_Time(int storage_Time) {
            Storage_Time = storage_Time;
        }

        public void setStorage_Type(int storage_Type) {
            Storage_Type = storage_Type;
        }

        public int getChild() {

            return Child;
        }

        public int getEnable() {
            return Enable;
        }

        public int getStorage_Remain() {
            return Storage_Remain;
        }

        public int getStorage_Size() {
            return Storage_Size;
        }

        public int getStorage_State() {
            return Storage_State;
        }

        public int getStorage_Time() {
            return Storage_Time;
        }

        public int getStorage_Type() {
            return Storage_Type;
        }

        /**
         * Declared after the accessors, but it is an ordinary public field like the rest; it is 0
         * in the sample.
         */
        public int Storage_Type;
    }
}

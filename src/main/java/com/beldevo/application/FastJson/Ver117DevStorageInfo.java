/*
 * Plain data holder for a storage status reply: three int header fields plus a nested ValueBean
 * with overall capacity figures and a list of per-disk DiskBean entries. Each class only stores
 * what its setters receive and returns it unchanged from its getters. Nothing here validates,
 * converts or cross-checks values. All three types extend Ver117BaseCommandModel, so whatever that
 * base class provides is inherited at every nesting level.
 */
package com.beldevo.application.FastJson;

import com.beldevo.application.FastJson.BaseCommand.Ver117BaseCommandModel;

import java.util.List;

public class Ver117DevStorageInfo extends Ver117BaseCommandModel {

    /**
     * These private capitalised fields are reached only through the getter/setter pairs below.
     * Bean-style access sees property names derived from those method names, such as Request_Type
     * from getRequest_Type, so renaming a method changes the property name.
     */
    private int Operation;
    private int Request_Type;
    private int Result;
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
     * The class is static nested, so instances need no enclosing Ver117DevStorageInfo and can be
     * built with the implicit no-argument constructor.
     */
    public static class ValueBean extends Ver117BaseCommandModel {

        private int Child;
        private int Enable;
        /**
         * Storage_Remain and Storage_Size here are not computed from the disk list, so totals that
         * disagree with the sum of the DiskBean values are stored as given. Any int field that is
         * never set reads as 0.
         */
        private int Storage_Remain;
        private int Storage_Size;
        private int Storage_State;
        private int Storage_Type;
        /**
         * This list is null until setDisk is called. setDisk assigns the caller's list reference
         * without copying it, so later changes to that list show through getDisk.
         */
        private List<DiskBean> disk;


        public int getChild() {
            return Child;
        }

        public List<DiskBean> getDisk() {
            return disk;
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

        public int getStorage_Type() {
            return Storage_Type;
        }

        public void setChild(int Child) {
            this.Child = Child;
        }

        public void setDisk(List<DiskBean> disk) {
            this.disk = disk;
        }

        public void setEnable(int Enable) {
            this.Enable = Enable;
        }

        public void setStorage_Remain(int Storage_Remain) {
            this.Storage_Remain = Storage_Remain;
        }

        public void setStorage_Size(int Storage_Size) {
            this.Storage_Size = Storage_Size;
        }

        public void setStorage_State(int Storage_State) {
            this.Storage_State = Storage_State;
        }

        public void setStorage_Type(int Storage_Type) {
            this.Storage_Type = Storage_Type;
        }

        public static class DiskBean extends Ver117BaseCommandModel {

            private int Serial_No;
            private int Storage_Remain;
            private int Storage_Size;


            public int getSerial_No() {
                return Serial_No;
            }

            public int getStorage_Remain() {
                return Storage_Remain;
            }

            public int getStorage_Size() {
                return Storage_Size;
            }

            public void setSerial_No(int Serial_No) {
                this.Serial_No = Serial_No;
            }

            public void setStorage_Remain(int Storage_Remain) {
                this.Storage_Remain = Storage_Remain;
            }

            public void setStorage_Size(int Storage_Size) {
                this.Storage_Size = Storage_Size;
            }
        }
    }
}

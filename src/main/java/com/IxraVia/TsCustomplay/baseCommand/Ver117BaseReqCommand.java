/*
 * Request command holding an operation code, a request type and a generic payload, serialized to
 * JSON by the base class with the field names as keys.
 */
package com.IxraVia.TsCustomplay.baseCommand;

public class Ver117BaseReqCommand<T> extends Ver117BaseCommandModel {
    private int Operation;

    private int Request_Type;

    /**
     * Gson serializes whatever object this holds; with default Gson settings a null Value is left
     * out of the JSON.
     */
    private T Value;

    public int getOperation() {
        return this.Operation;
    }

    public int getRequest_Type() {
        return this.Request_Type;
    }

    public T getValue() {
        return this.Value;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }

    public void setValue(T Value) {
        this.Value = Value;
    }
}

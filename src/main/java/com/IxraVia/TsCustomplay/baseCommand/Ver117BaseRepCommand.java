/*
 * Reply command holding an operation code, a request type and a result code; the base class
 * serializes it, and Gson uses the field names Operation, Result and Request_Type as JSON keys.
 */
package com.IxraVia.TsCustomplay.baseCommand;

public class Ver117BaseRepCommand extends Ver117BaseCommandModel {
    private int Operation;

    private int Result;

    private int Request_Type;

    public int getOperation() {
        return this.Operation;
    }

    public int getRequest_Type() {
        return this.Request_Type;
    }

    public int getResult() {
        return this.Result;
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
}

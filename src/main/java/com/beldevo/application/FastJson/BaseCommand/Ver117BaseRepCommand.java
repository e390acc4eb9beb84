/*
 * Holds a reply's integer Operation, Request_Type and Result codes, which the inherited toString
 * writes out as Gson JSON.
 */
package com.beldevo.application.FastJson.BaseCommand;

@SuppressWarnings("ALL")
public class Ver117BaseRepCommand extends Ver117BaseCommandModel {

    /**
     * No naming annotations are used, so Gson uses these exact field names as JSON keys, and
     * renaming a field changes the wire format.
     */
    private int Operation;
    private int Request_Type;
    private int Result;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public int getResult() {
        return Result;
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

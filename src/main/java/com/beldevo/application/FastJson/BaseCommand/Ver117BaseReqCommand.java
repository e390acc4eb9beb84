/*
 * Carries a request's Operation and Request_Type codes plus a payload of any type T in Value, all
 * written by the inherited Gson toString.
 */
package com.beldevo.application.FastJson.BaseCommand;

@SuppressWarnings("ALL")
public class Ver117BaseReqCommand<T> extends Ver117BaseCommandModel {

    private int Operation;
    private int Request_Type;
    /**
     * Gson writes whatever object Value holds at run time; reading it back as T needs the full
     * generic type, or the payload parses into generic maps.
     */
    private T Value;

    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public T getValue() {
        return Value;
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

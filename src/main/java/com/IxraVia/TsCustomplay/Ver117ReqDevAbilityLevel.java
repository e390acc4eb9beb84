/*
 * Holds two private integers, Request_Type and Operation, with plain getters and setters, and
 * extends Ver117BaseCommandModel. It is marked Serializable so instances can pass through Java
 * serialization.
 */
package com.IxraVia.TsCustomplay;

import com.IxraVia.TsCustomplay.baseCommand.Ver117BaseCommandModel;

import java.io.Serializable;

public class Ver117ReqDevAbilityLevel extends Ver117BaseCommandModel implements  Serializable {
    private int Request_Type;
    private int Operation;
    public int getOperation() {
        return Operation;
    }

    public int getRequest_Type() {
        return Request_Type;
    }

    public void setOperation(int Operation) {
        this.Operation = Operation;
    }

    public void setRequest_Type(int Request_Type) {
        this.Request_Type = Request_Type;
    }
}

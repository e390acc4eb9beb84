package com.IxraVia.TsCustomplay.baseCommand;

import app.util.json.JsonHelper;

import java.io.Serializable;

public class Ver117BaseCommandModel implements Serializable {
    /**
     * Uses the platform default charset, so the same JSON can give different bytes on different
     * devices.
     */
    public byte[] toBytes() {
        return toString().getBytes();
    }

    @Override
    public String toString() {
        JsonHelper helper = new JsonHelper();
        return helper.toJson(this);
    }
}

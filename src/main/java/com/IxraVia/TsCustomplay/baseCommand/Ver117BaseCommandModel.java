/*
 * Base for command models whose toString turns the runtime object, subclass fields included, into
 * JSON with Gson.
 */
package com.IxraVia.TsCustomplay.baseCommand;

import com.google.gson.Gson;

import java.io.Serializable;

public class Ver117BaseCommandModel implements Serializable {
    public byte[] toBytes() {
        // getBytes with no charset argument encodes the JSON in the platform default charset.
        return toString().getBytes();
    }

    @Override
    public String toString() {
        Gson helper = new Gson();
        return helper.toJson(this);
    }
}

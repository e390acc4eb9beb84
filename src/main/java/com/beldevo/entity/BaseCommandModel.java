/*
 * Turns any subclass into Gson JSON through toString, and toBytes encodes that JSON with the
 * platform default charset.
 */
package com.beldevo.entity;

import com.google.gson.Gson;

import java.io.Serializable;

public class BaseCommandModel implements Serializable {
    public byte[] toBytes()
    {
        String gson = toString();
        byte[] gsonbytes = gson.getBytes();
        return gsonbytes;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}

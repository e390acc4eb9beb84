/*
 * Serializes any subclass to Gson JSON through toString; toBytes encodes that JSON in the platform
 * default charset.
 */
package com.beldevo.application.FastJson.BaseCommand;

import com.google.gson.Gson;

import java.io.Serializable;

@SuppressWarnings("ALL")
public class Ver117BaseCommandModel implements Serializable{

    public byte [] toBytes()
    {
        return toString().getBytes();
    }
    @Override
    public String toString(){
        return new Gson().toJson(this);
    }

}

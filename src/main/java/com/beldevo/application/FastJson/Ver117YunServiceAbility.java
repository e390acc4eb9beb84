/*
 * Public-field holder for Operation, Request_Type, Result and a nested Value object.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Ver117YunServiceAbility implements Serializable {
     public int Operation;
    public int Request_Type;
    public int Result;
    public Ver117YunServiceAbilityValue Value;
}

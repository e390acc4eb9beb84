/*
 * Holds one public int Child, which toString renders as RestartValueChild [Child=n].
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Ver117RestartValueChild implements Serializable {
         public int Child;

    @Override
    public String toString() {
        return "RestartValueChild [Child=" + Child + "]";
    }
}

package com.IxraVia.TsCustomplay;

/**
 * Settings kept in the app's native config file as JSON.
 */
public class Ver117NativeConfig {
}

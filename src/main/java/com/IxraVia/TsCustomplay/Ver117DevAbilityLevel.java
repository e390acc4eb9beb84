package com.IxraVia.TsCustomplay;

import com.beldevo.application.FastJson.Ver117DevConfigRep;

/**
 * Reply to the ability query (Operation 109); the same reply as Ver117DevConfigRep.
 */
public class Ver117DevAbilityLevel extends Ver117DevConfigRep {
}

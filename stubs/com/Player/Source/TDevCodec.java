// Stand-in for the vendor SDK's com.Player.Source.TDevCodec: a structure the code only passes along
package com.Player.Source;

public class TDevCodec implements java.io.Serializable {
}

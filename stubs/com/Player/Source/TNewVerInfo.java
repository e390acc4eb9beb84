// Stand-in for the vendor SDK's com.Player.Source.TNewVerInfo: a structure the code only passes along
package com.Player.Source;

public class TNewVerInfo implements java.io.Serializable {
}

// Stand-in for the vendor SDK's com.Player.Source.TLockControl: a structure the code only passes along
package com.Player.Source;

public class TLockControl implements java.io.Serializable {
}

// Stand-in for the vendor SDK's com.Player.Source.TDevSnapShot: a structure the code only passes along
package com.Player.Source;

public class TDevSnapShot implements java.io.Serializable {
}

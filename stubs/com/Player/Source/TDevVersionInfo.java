// Stand-in for the vendor SDK's com.Player.Source.TDevVersionInfo: a structure the code only passes along
package com.Player.Source;

public class TDevVersionInfo implements java.io.Serializable {
}

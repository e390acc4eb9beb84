// Stand-in for the vendor SDK's com.Player.Source.TDevSystemInfo: a structure the code only passes along
package com.Player.Source;

public class TDevSystemInfo implements java.io.Serializable {
}

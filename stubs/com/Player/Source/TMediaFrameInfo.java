// Stand-in for the vendor SDK's com.Player.Source.TMediaFrameInfo: a structure the code only passes along
package com.Player.Source;

public class TMediaFrameInfo implements java.io.Serializable {
}

// Stand-in for the vendor SDK's com.Player.Source.TSystemMsg: a structure the code only passes along
package com.Player.Source;

public class TSystemMsg implements java.io.Serializable {
}

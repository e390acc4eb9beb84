// Stand-in for the vendor SDK's com.Player.Source.TLoginParam: a structure the code only passes along
package com.Player.Source;

public class TLoginParam implements java.io.Serializable {
}

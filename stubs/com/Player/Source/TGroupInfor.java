// Stand-in for the vendor SDK's com.Player.Source.TGroupInfor: a structure the code only passes along
package com.Player.Source;

public class TGroupInfor implements java.io.Serializable {
}

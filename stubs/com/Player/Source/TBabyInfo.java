// Stand-in for the vendor SDK's com.Player.Source.TBabyInfo: a structure the code only passes along
package com.Player.Source;

public class TBabyInfo implements java.io.Serializable {
}

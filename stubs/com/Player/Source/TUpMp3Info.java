// Stand-in for the vendor SDK's com.Player.Source.TUpMp3Info: a structure the code only passes along
package com.Player.Source;

public class TUpMp3Info implements java.io.Serializable {
}

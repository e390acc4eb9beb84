// Stand-in for the vendor SDK's com.Player.Source.TImageColor: a structure the code only passes along
package com.Player.Source;

public class TImageColor implements java.io.Serializable {
}

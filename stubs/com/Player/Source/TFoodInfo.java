// Stand-in for the vendor SDK's com.Player.Source.TFoodInfo: a structure the code only passes along
package com.Player.Source;

public class TFoodInfo implements java.io.Serializable {
}

// Stand-in for the vendor SDK's com.Player.Source.TKeyboardCmd: a structure the code only passes along
package com.Player.Source;

public class TKeyboardCmd implements java.io.Serializable {
}

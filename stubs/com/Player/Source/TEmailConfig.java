// Stand-in for the vendor SDK's com.Player.Source.TEmailConfig: a structure the code only passes along
package com.Player.Source;

public class TEmailConfig implements java.io.Serializable {
}

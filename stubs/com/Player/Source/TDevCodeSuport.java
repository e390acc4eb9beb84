// Stand-in for the vendor SDK's com.Player.Source.TDevCodeSuport: a structure the code only passes along
package com.Player.Source;

public class TDevCodeSuport implements java.io.Serializable {
}

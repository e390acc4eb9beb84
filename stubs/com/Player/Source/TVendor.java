// Stand-in for the vendor SDK's com.Player.Source.TVendor: a structure the code only passes along
package com.Player.Source;

public class TVendor implements java.io.Serializable {
}

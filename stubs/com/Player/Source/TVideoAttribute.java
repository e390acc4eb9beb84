// Stand-in for the vendor SDK's com.Player.Source.TVideoAttribute: a structure the code only passes along
package com.Player.Source;

public class TVideoAttribute implements java.io.Serializable {
}

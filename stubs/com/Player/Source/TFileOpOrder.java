// Stand-in for the vendor SDK's com.Player.Source.TFileOpOrder: a structure the code only passes along
package com.Player.Source;

public class TFileOpOrder implements java.io.Serializable {
}

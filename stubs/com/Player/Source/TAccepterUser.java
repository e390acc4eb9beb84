// Stand-in for the vendor SDK's com.Player.Source.TAccepterUser: a structure the code only passes along
package com.Player.Source;

public class TAccepterUser implements java.io.Serializable {
}

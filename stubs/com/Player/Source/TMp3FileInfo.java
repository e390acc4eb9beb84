// Stand-in for the vendor SDK's com.Player.Source.TMp3FileInfo: a structure the code only passes along
package com.Player.Source;

public class TMp3FileInfo implements java.io.Serializable {
}

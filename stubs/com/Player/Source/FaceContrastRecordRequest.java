// Stand-in for the vendor SDK's com.Player.Source.FaceContrastRecordRequest: a structure the code only passes along
package com.Player.Source;

public class FaceContrastRecordRequest implements java.io.Serializable {
}

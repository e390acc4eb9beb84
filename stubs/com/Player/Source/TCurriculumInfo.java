// Stand-in for the vendor SDK's com.Player.Source.TCurriculumInfo: a structure the code only passes along
package com.Player.Source;

public class TCurriculumInfo implements java.io.Serializable {
}

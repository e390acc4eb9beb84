// Stand-in for the vendor SDK's com.Player.Source.TDCleanPlanInfo: a structure the code only passes along
package com.Player.Source;

public class TDCleanPlanInfo implements java.io.Serializable {
}

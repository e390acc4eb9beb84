// Stand-in for the vendor SDK's com.Player.Source.TDevRecordPlanEx: a structure the code only passes along
package com.Player.Source;

public class TDevRecordPlanEx implements java.io.Serializable {
}

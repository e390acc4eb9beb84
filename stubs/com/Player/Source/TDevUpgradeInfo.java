// Stand-in for the vendor SDK's com.Player.Source.TDevUpgradeInfo: a structure the code only passes along
package com.Player.Source;

public class TDevUpgradeInfo implements java.io.Serializable {
}

// Stand-in for the vendor SDK's com.Player.Source.CustomIntface: the callback with the data gathered after a connect
package com.Player.Source;

public interface CustomIntface {
    void CallBack(String devName, TCustomData data);
}

/*
 * Turns alarm push off through ClientCoreSCS, either for one device id or for every device, using
 * the token. The result goes through EnableAlarmTask.resultHandler, which wraps the given handler.
 * setOperation must be called before execute to pick the mode; without it the mode is
 * OPERATION_ONE.
 */
package com.beldevo.utils;

import android.content.Context;
import android.os.Handler;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.Player.web.websocket.ClientCoreSCS;

/**
 * Ends the alarm push of one device, or of every device when the operation is OPERATION_ALL;
 * posts 0 to the handler on success, otherwise 1.
 */
public class AlarmCancelTask {
    public static final int OPERATION_ONE = 0;
    public static final int OPERATION_ALL = 4;

    private final String devId;
    private final String token;
    private final Handler handler;
    private int operation = OPERATION_ONE;

    /**
     * context and node are taken but not kept; only devId, token and handler are stored.
     */
    public AlarmCancelTask(Context context, String devId, String token, Ver117PlayNode node, Handler handler) {
        this.devId = devId;
        this.token = token;
        this.handler = handler;
    }

    public AlarmCancelTask setOperation(int operation) {
        this.operation = operation;
        return this;
    }

    public void execute() {
        Handler result = EnableAlarmTask.resultHandler(handler);
        // Any operation other than OPERATION_ALL, including OPERATION_ONE, sends the request for
        // devId alone.
        if (operation == OPERATION_ALL) {
            ClientCoreSCS.getInstance().alarmSettings(0, token, EnableAlarmTask.ALARM_TYPES, result);
        } else {
            ClientCoreSCS.getInstance().alarmSettings(0, token, EnableAlarmTask.ALARM_TYPES, result, devId);
        }
    }
}

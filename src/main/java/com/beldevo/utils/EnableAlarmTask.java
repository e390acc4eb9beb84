package com.beldevo.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.IxraVia.TsCustomplay.Ver117PlayNode;
import com.Player.web.response.ResponseCommon;
import com.Player.web.websocket.ClientCoreSCS;

/**
 * Subscribes this phone's push token to a device's alarms on the cloud; posts 0 to the handler on
 * success, otherwise 1.
 */
public class EnableAlarmTask {
    /**
     * The alarm types the subscription covers.
     */
    static final int[] ALARM_TYPES = new int[]{1, 2, 3, 4, 5, 10, 11, 14, 25};

    private final String devId;
    private final String token;
    private final Handler handler;

    public EnableAlarmTask(Context context, String devId, String token, Ver117PlayNode node, Handler handler) {
        this.devId = devId;
        this.token = token;
        this.handler = handler;
    }

    public void execute() {
        // The raw cloud reply never reaches the caller's handler. It goes through the wrapper
        // below, so the caller only ever sees 0 or 1.
        ClientCoreSCS.getInstance().alarmSettings(1, token, ALARM_TYPES, resultHandler(handler), devId);
    }

    /**
     * Turns the cloud reply (code 200 means done) into 0 or 1 for the caller's handler.
     */
    static Handler resultHandler(final Handler target) {
        // Bound to the main looper, so the wrapper can be built on any thread and still has a
        // looper to run on.
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A reply that is not a ResponseCommon, a missing header, or any code other than
                // 200 all count as failure (1).
                ResponseCommon response = msg.obj instanceof ResponseCommon ? (ResponseCommon) msg.obj : null;
                target.sendEmptyMessage(response != null && response.h != null && response.h.e == 200 ? 0 : 1);
            }
        };
    }
}

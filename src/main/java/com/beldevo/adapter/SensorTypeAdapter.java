/*
 * Shows the given labels as single-line rows in array order, so a row position is the index into
 * sensorTypes.
 */
package com.beldevo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * One row per motion sensitivity level.
 */
public class SensorTypeAdapter extends ArrayAdapter<String> {

    public SensorTypeAdapter(Context context, String[] sensorTypes) {
        super(context, android.R.layout.simple_list_item_1, sensorTypes);
    }
}

package com.IxraVia.TsCustomentity;

import java.io.Serializable;

/**
 * state: 0 no order, 1 unexpired, 2 expired.
 */
public class CloudOrder implements Serializable {

    public String uid;//Device identification
    public String start_time;//Order start time
    public String end_time;//End order time
    public int channel;//Cloud order playback channel
    public int state;//Cloud order status		0-No orders 1-Unexpired orders 2-Expired orders


}

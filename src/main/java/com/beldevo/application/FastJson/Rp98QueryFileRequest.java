/*
 * Paged query parameters as public fields: a time range, page size and number, with is_user,
 * is_url and channel defaulting to 1.
 */
package com.beldevo.application.FastJson;

import java.io.Serializable;

public class Rp98QueryFileRequest implements Serializable {

    public String start_time;
    public String end_time;
    public int page_size;
    public int page_no;
    public int is_user = 1;
    public int is_url = 1;
    public String uid = "";
    public int channel = 1;

}

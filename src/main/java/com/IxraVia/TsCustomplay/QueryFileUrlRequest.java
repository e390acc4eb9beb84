/*
 * Request body holding the file ids whose URLs are being queried.
 */
package com.IxraVia.TsCustomplay;

import java.io.Serializable;

public class QueryFileUrlRequest implements Serializable {

    public String[] file_ids;//文件id列表
}

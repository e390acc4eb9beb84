/*
 * Serializable holder for a list of video files and a numeric state that starts at zero.
 */
package com.IxraVia.TsCustomplay;

import com.Player.Source.TVideoFile;

import java.io.Serializable;
import java.util.List;

public class Ver117VideoListResult implements Serializable {
    private static final long serialVersionUID = -5715923461028425808L;

    public long state = 0;
    public List<TVideoFile> multiData;
}

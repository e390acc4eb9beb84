package com.beldevo.entity.json;

import java.io.Serializable;

/**
 * Local alarm options: 1 turns "do not disturb" (ckwurao) or the alarm sound (ckVioce) on.
 */
public class AlertOption implements Serializable {
    /**
     * The field names are the JSON keys in the saved file. Renaming one makes older files load
     * with that switch off.
     */
    public int ckwurao;
    public int ckVioce;
}

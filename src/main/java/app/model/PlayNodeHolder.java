/*
 * Mutable holder for one play node that callers can read and swap; it stores whatever reference it
 * is given, including null.
 */
package app.model;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

public class PlayNodeHolder {
    private Ver117PlayNode play;

    public PlayNodeHolder(Ver117PlayNode play) {
        this.play = play;
    }
    public Ver117PlayNode getNode() {
        return play;
    }
    public void setNode(Ver117PlayNode play) {
        this.play = play;
    }
}

/*
 * Event carrying one play node in a public field; the no-argument constructor leaves it null.
 */
package app.model;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

public class NodeChangedEvent {
    public Ver117PlayNode node;

    public NodeChangedEvent() {
    }

    public Ver117PlayNode getNode() {
        return node;
    }

    public NodeChangedEvent(Ver117PlayNode playNode) {
        node = playNode;
    }
}

/*
 * Callback contract for passing on one play node or a list of them.
 */
package app.devicelist.adapter;

import com.IxraVia.TsCustomplay.Ver117PlayNode;

import java.util.List;

public interface PlayNodeCallback {

    void dispatchNode(Ver117PlayNode node);
    void dispatchNodes(List<Ver117PlayNode> nodes);
}

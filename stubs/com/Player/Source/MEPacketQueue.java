// Stand-in for the vendor SDK's native com.Player.Source.MEPacketQueue: a bounded queue of talk audio packets.
package com.Player.Source;

import java.util.concurrent.ArrayBlockingQueue;

public class MEPacketQueue extends ArrayBlockingQueue<byte[]> {
    public MEPacketQueue(int capacity) {
        super(capacity);
    }
}

// Stand-in for the vendor SDK's native com.Player.Source.OwspLiveSource (the older OWSP server protocol): the stand-in camera host serves it as NewLiveSource does.
package com.Player.Source;

public class OwspLiveSource extends NewLiveSource {
}

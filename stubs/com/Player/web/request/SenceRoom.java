// Stand-in for the vendor cloud SDK's room of a scene (scene calls only).
package com.Player.web.request;

import java.io.Serializable;

public class SenceRoom implements Serializable {
}

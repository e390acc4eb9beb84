/*
 * Serializable request body that carries one public list of id strings.
 */
package com.Player.web.request;

import java.io.Serializable;
import java.util.List;

public class RequestDeleteRoomsBody implements Serializable {
    public List<String> ids;
}

// Stand-in for the vendor SDK's com.Player.Source.FaceContrastRecordResponse: a face record reply (only its error code is read)
package com.Player.Source;

public class FaceContrastRecordResponse {
    public int d;
}

// Stand-in for the vendor SDK's com.Player.Core.Utils.UploadFileListener: the listener of a file upload
package com.Player.Core.Utils;

public interface UploadFileListener {
    void uploadStart();

    void uploadFinish(Object result);

    void uploadError(int code);
}

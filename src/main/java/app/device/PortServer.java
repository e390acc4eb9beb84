/*
 * Keeps one port-server handle from the static TsCustomProtocol DNP functions and routes port
 * adds, deletes and state checks through it. createPortServer must run first: while handle is 0,
 * every other method returns 0 without a native call.
 */
package app.device;

import com.stream.TsCustomProtocol;

public class PortServer {
    public long handle = 0;

    public PortServer() {

    }

    public long createPortServer(String sDevName,int nDevType,String sRemoteDevName,String sRemoteChNo) {
        // The returned handle is stored even when it is 0, leaving the other methods as no-ops; an
        // earlier non-zero handle is overwritten, not destroyed.
        handle = TsCustomProtocol.DNPCreatePortServer(sDevName, nDevType, sRemoteDevName, sRemoteChNo);
        return handle;
    }

    /**
     * handle is reset after destroying, so a second call does not pass the same handle again.
     */
    public int destroyPortServer() {
        int result;
        // Prints the handle on every call, including when it is 0.
        System.out.println("jiPortSrvHandle is "+handle);
        if(handle == 0){
            result = 0;
        } else {
            result = TsCustomProtocol.DNPDestroyPortServer(handle);
            handle = 0;
        }

        return result;
    }

    public int addPort(String sLocalAddr) {
        int result;

        if(handle == 0) {
            result = 0;
        } else {
            result = TsCustomProtocol.DNPAddPort(handle, sLocalAddr);
        }

        return result;
    }

    public int addPortByChannel(String sLocalAddr, int nProtocal) {
        int result;

        if(handle == 0) {
            result = 0;
        } else {
            result = TsCustomProtocol.DNPAddPortByChNo(handle, sLocalAddr, nProtocal);
        }

        return result;
    }

    public int delPort(int nProtocal) {
        int result;

        // nProtocal of 0 or less returns 0 just like a missing handle, so only positive values
        // reach DNPDelPort.
        if(nProtocal <= 0 || handle == 0) {
            result = 0;
        } else {
            result = TsCustomProtocol.DNPDelPort(handle, nProtocal);
        }

        return result;
    }

    public int checkServerState() {
        int result;

        if(handle == 0) {
            result = 0;
        } else {
            result = TsCustomProtocol.DNPCheckSrvConnState(handle);
        }

        return result;
    }
}

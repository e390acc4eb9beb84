/*
 * Resolves a host name and returns the first of its IPv4 addresses that accepts a TCP connection
 * on the probe port. Each IPv4 address gets its own CheckHostRunnble thread, and the first
 * successful connect writes the shared parserIp field. parser polls that field every 100 ms until
 * it is set or the polls run out. IPv6 addresses are skipped, and a host with no IPv4 address is
 * probed by name.
 */
package com.Player.web.websocket;

import android.text.TextUtils;

import com.Player.Source.LogOut;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.UnknownHostException;

public class DomainParser {
    /**
     * Probe port used by the one-argument parser.
     */
    public int parserPort = 8888;
    String host = "";
    public String parserIp = "";

    /**
     * Returns "" when the name does not resolve or nothing connects in time. The wait is up to 101
     * sleeps of 100 ms, about 10.1 s, since i counts 1 through 101 before i <= 100 fails.
     */
    public String parser(String host) {
        this.host = host;
        // Cleared first so the poll below waits for this call's probes rather than returning an
        // older result.
        parserIp = "";
        int i = 0;
        try {
            InetAddress[] AddressList = getAllByName(host);
            boolean hasIpv4 = false;
            for (i = 0; i < AddressList.length; i++) {
                if (AddressList[i] instanceof Inet4Address) {
                    Thread t = new Thread(new CheckHostRunnble(
                            AddressList[i].getHostAddress(), parserPort));
                    t.start();
                    hasIpv4 = true;
                } else {
                    LogOut.d("DomainParser", "存在ipv6地址：" + AddressList[i] + " 丢弃");
                }
            }
            if (!hasIpv4) {
                new Thread(new CheckHostRunnble(host, parserPort)).start();
            }
            i = 0;
            while (TextUtils.isEmpty(parserIp) && i <= 100) {
                i++;
                Thread.sleep(100);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return parserIp;
    }

    /**
     * Same as parser(String), but every probe, including the fallback for a host with no IPv4
     * address, uses port instead of parserPort.
     */
    public String parser(String host, int port) {
        this.host = host;
        parserIp = "";
        int i = 0;
        try {
            InetAddress[] AddressList = getAllByName(host);
            boolean hasIpv4 = false;
            for (i = 0; i < AddressList.length; i++) {
                if (AddressList[i] instanceof Inet4Address) {
                    Thread t = new Thread(new CheckHostRunnble(
                            AddressList[i].getHostAddress(), port));
                    t.start();
                    hasIpv4 = true;
                } else {
                    LogOut.d("DomainParser", "存在ipv6地址：" + AddressList[i] + " 丢弃");
                }
            }
            if (!hasIpv4) {
                new Thread(new CheckHostRunnble(host, port)).start();
            }
            i = 0;
            while (TextUtils.isEmpty(parserIp) && i <= 100) {
                i++;
                Thread.sleep(100);
            }
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return parserIp;
    }

    /**
     * Static wrapper over InetAddress.getAllByName; throws UnknownHostException when the name
     * cannot be resolved.
     */
    public static InetAddress[] getAllByName(String host)
            throws UnknownHostException {
        return InetAddress.getAllByName(host);
    }

    /**
     * Connects to one host and port with an 8 s timeout and claims parserIp only if it is still
     * empty, so the fastest address wins and later successes just log their time. The socket is
     * closed in finally whether or not the connect succeeded.
     */
    class CheckHostRunnble implements Runnable {
        String host = "";
        int port = 0;

        public CheckHostRunnble(String host, int port) {
            this.host = host;
            this.port = port;

        }

        @Override
        public void run() {
            Socket socket1 = new Socket();
            try {
                long s = System.currentTimeMillis();
                InetSocketAddress isa = new InetSocketAddress(host, port);
                socket1.connect(isa, 8 * 1000);
                long e = System.currentTimeMillis();
                LogOut.d("DomainParser", "连接" + host + "耗时:" + (e - s) + "毫秒");
                if (TextUtils.isEmpty(parserIp)) {
                    LogOut.d("DomainParser",
                            "域名解析到连接速度最快的IP:" + host);
                    parserIp = host;

                }
            } catch (IOException e) {
                LogOut.w("DomainParser", "连接" + host + "超时！ " + e.toString());
                e.printStackTrace();
            } finally {
                try {
                    socket1.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}

/*
 * Picks the ust server for the stream client, keeps that choice for the day in shared preferences,
 * and starts the client through NewAllStreamParser. Callers run setupHost first, since aHost and
 * the ids feed the cache check and PostClient1, and then getCurrentBestServer. That method answers
 * on the caller's Handler with SERVER_RESPONSE_SUCCEED carrying the ResponseServerSCS as obj, or
 * with SERVER_CONNECT_FAILED. A saved record from today for the same host is probed on the
 * single-thread executor; otherwise fetchBestServer asks PostClient1 on a new thread. The chosen
 * server lands in ustServerAddress, ustServerPort and responseServer1, and sendRequst reuses the
 * first postClient built.
 */
package com.Player.web.websocket;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.Player.Source.LogOut;
import com.Player.web.response.scs.ResponseServerSCS;
import com.Player.web.response.scs.ResponseServerBodySCS;
import com.stream.NewAllStreamParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ChainClient {
    public static final int CLIENT_MESSAGE_GET_SERVER = 41001;
    public static final int SERVER_CONNECT_FAILED = -101;
    public static final int SERVER_RESPONSE_SUCCEED = 200;

    public String userName = "";

    public int aPort;
    public String aClientId = "";
    public String aClientVer = "";
    public String aHost;
    public String aCustomFlag = "";
    public int aLangId;
    public String aClientTime = "";
    public int aClientType = 3;

    public String ustServerAddress = "";
    public int ustServerPort = 8300;

    public ResponseServerSCS responseServer1;

    public PostClient1 postClient;

    private Context context;
    NewAllStreamParser streamParser = null;

    private String localFilePath = "";

    public static final String WebSdkApi_Error = "WebSdkApi_Error";
    static ChainClient instance;
    ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Lazily creates the shared instance; the public constructor still allows separate instances
     * with their own parser and post client.
     */
    public static ChainClient getInstance() {
        if (null == instance) {
            instance = new ChainClient();
        }
        return instance;
    }

    public ChainClient() {
        streamParser = new NewAllStreamParser();
    }


    public String CLTLogData(int type) {
        if (streamParser == null) {
            return "";
        }
        return streamParser.CLTGetLogData(type);
    }

    /**
     * Returns -1 when the body or its ust_ip is missing, otherwise the RTS_CreateClient result;
     * getCurrentBestServer treats any nonzero value as a started client.
     */
    public long CLTStartClient(ResponseServerSCS clientInfo) {
        if (streamParser == null) {
            streamParser = new NewAllStreamParser();
        }
        if (clientInfo.b == null || TextUtils.isEmpty(clientInfo.b.ust_ip)) {
            return -1;
        }
        long r = streamParser.RTS_CreateClient(clientInfo.b.ust_ip,
                clientInfo.b.ust_port);
        return r;

    }


    public long CLTStartClient(String ip, int port) {
        if (streamParser == null) {
            streamParser = new NewAllStreamParser();
        }
        long r = streamParser.RTS_CreateClient(ip,
                port);
        return r;
    }

    public int CLTStopClient() {
        if (streamParser != null) {
            return streamParser.RTS_DestroyClient();
        }
        return -1;
    }


    public void setupHost(Context context, String host, int port, String client_id, int langid,
                          String custom_flag, String aClientVer, String clientTime) {
        setContext(context);
        aHost = host;
        aPort = port;
        aClientId = client_id;
        aLangId = langid;
        aCustomFlag = custom_flag;
        this.aClientVer = aClientVer;
        aClientTime = clientTime;
    }

    public void getCurrentBestServer(Context context, Handler handler) {
        getCurrentBestServer(context, "", handler);
    }

    /**
     * Falls back to fetchBestServer when there is no saved record, when its month or day differ
     * from today, or when aHost is empty or not the saved host. Example: a record stamped 3-14
     * read on 03-15 gives month 3 and day 15, so the days differ and a fresh server is fetched.
     */
    public void getCurrentBestServer(final Context context, String telphone, final Handler handler) {
        final ResponseServerSCS cached = SharedPrefsUtil.getLoginInfo1(context,
                "loginInfo_chanClient");
        if (cached == null) {
            fetchBestServer(context, handler);
            return;
        }
        String formatstr = "MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(formatstr);
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        String[] time = str.split("-");
        int month = 0;
        int day = 0;
        if (time != null && time.length == 2) {
            month = Integer.parseInt(time[0]);
            day = Integer.parseInt(time[1]);
        }
        if (month != cached.month || day != cached.day || TextUtils.isEmpty(aHost) || !aHost.equals(cached.host)) {
            LogOut.i("getCurrentBestServer", "读取到" + cached.month + "-" + cached.day + ",保存记录超过一天，重新获取ust服务器");
            fetchBestServer(context, handler);
            return;
        }
        // The no-argument Handler binds to the calling thread's Looper, so with a current record
        // this method must run on a thread that has one. A reply with what 1 takes the saved
        // server, and anything else refetches.
        executor.execute(new HostConnectableRunable(cached.b.ust_ip, cached.b.ust_port, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    LogOut.i("getCurrentBestServer", "读取到" + cached.month + "-"
                            + cached.day + "号保存记录：" + cached.b.ust_ip);
                    ustServerAddress = cached.b.ust_ip;
                    ustServerPort = cached.b.ust_port;
                    responseServer1 = cached;
                    // Lets sendRequst work after a cache hit too, building postClient on the saved
                    // auth_ip if none exists yet.
                    initPostClient(cached);
                    long ww = CLTStartClient(cached);
                    if (ww != 0) {
                        handler.sendMessage(Message.obtain(handler, SERVER_RESPONSE_SUCCEED, cached));
                    } else {
                        handler.sendEmptyMessage(SERVER_CONNECT_FAILED);
                        LogOut.e(WebSdkApi_Error, "启动客户端失败");
                    }
                } else {
                    LogOut.e("getCurrentBestServer", "读取到保存记录：" + cached.b.ust_ip
                            + ",该服务器无法连接，正在重新获取ust服务器");
                    fetchBestServer(context, handler);
                }
                super.handleMessage(msg);
            }
        }));

    }


    /**
     * initPostClient(null) builds a client on aHost only when none exists, so an earlier one is
     * reused.
     */
    private void fetchBestServer(final Context context, final Handler handler) {
        initPostClient(null);
        Thread thread = new Thread() {
            @Override
            public void run() {
                if (postClient.isServerConnected()) {
                    final ResponseServerSCS rs = postClient.responseServer;
                    // A usable answer is stamped and saved before the client starts; the
                    // CLTStartClient result is only logged, and success is reported either way.
                    if (rs != null && rs.b != null) {
                        ustServerAddress = rs.b.ust_ip;
                        ustServerPort = rs.b.ust_port;
                        responseServer1 = rs;
                        setCurrentBestServer(context, rs);
                        long w = CLTStartClient(rs);
                        LogOut.i("getCurrentBestServer",
                                "获取到新的认证服务器：" + rs.b.ust_ip + ",启动客户端：" + w);
                        handler.sendMessage(Message.obtain(handler,
                                SERVER_RESPONSE_SUCCEED, rs));
                        return;
                    }
                    //如果服务器出错，采用保存的记录
                    ResponseServerSCS cached = SharedPrefsUtil.getLoginInfo1(context, "loginInfo_chanClient");
                    // The server answered without a body, so the saved record is used whatever its
                    // date, again reporting success whatever CLTStartClient returns.
                    if(cached != null && cached.b != null){
                        ustServerAddress = cached.b.ust_ip;
                        ustServerPort = cached.b.ust_port;

                        responseServer1 = cached;
                        CLTStartClient(cached);
                        handler.sendMessage(Message.obtain(handler,
                                SERVER_RESPONSE_SUCCEED, cached));
                    }else{
                        //如果连记录都没有，直接返回错误
                        ustServerAddress = "1.1.1.1";
                        ustServerPort = 8300;
                        LogOut.e("getCurrentBestServer",
                                "获取到新的ust服务器失败,启动局域网连接，外网不可访问！！！");

                        CLTStartClient("1.1.1.1",8300);
                        handler.sendEmptyMessage(SERVER_CONNECT_FAILED);
                    }

                } else {
                    // An unreachable server skips the saved record entirely.
                    handler.sendMessage(Message.obtain(handler,
                            SERVER_CONNECT_FAILED, null));
                }
                super.run();
            }
        };
        thread.start();

    }

    /**
     * Mutates s, setting host to aHost and month and day to today, the values getCurrentBestServer
     * compares, and returns whether SharedPrefsUtil stored it.
     */
    public boolean setCurrentBestServer(Context context, ResponseServerSCS s) {
        s.host = aHost;
        String formatstr = "MM-dd";
        SimpleDateFormat formatter = new SimpleDateFormat(formatstr);
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        String[] time = str.split("-");
        if (time != null && time.length == 2) {
            s.month = Integer.parseInt(time[0]);
            s.day = Integer.parseInt(time[1]);
        }
        return SharedPrefsUtil.setLoginInfo1(context, "loginInfo_chanClient", s);
    }

    /**
     * localFilePath is built from the package name, so a null context throws here.
     */
    public void setContext(Context context) {
        this.context = context;
        localFilePath = "//data//data//" + context.getPackageName() + "//localFile.data";
    }

    /**
     * Only the first call creates postClient: a body with a non-empty auth_ip decides its address,
     * otherwise aHost does. setPara takes the flag, id and version as they stand now, so setupHost
     * must come first.
     */
    private void initPostClient(final ResponseServerSCS clientInfo) {
        if (postClient == null) {
            if (clientInfo != null && clientInfo.b != null && !TextUtils.isEmpty(clientInfo.b.auth_ip)) {
                postClient = new PostClient1(clientInfo.b.auth_ip);
                postClient.setBestServerUrl(clientInfo);
            } else {
                postClient = new PostClient1(aHost);
            }
            postClient.setPara(aCustomFlag, aClientId, aClientVer);
        }
    }

    /**
     * Returns "" before postClient exists or for an empty request; otherwise passes str to
     * PostClient1.
     */
    public String sendRequst(String str){
        if (postClient == null){
            LogOut.e("sendRequst","未初始化postClient");
            return "";
        }

        if (TextUtils.isEmpty(str)){
            LogOut.e("sendRequst","请求参数为空");
            return "";
        }
        return postClient.sendRequst(str);
    }
}

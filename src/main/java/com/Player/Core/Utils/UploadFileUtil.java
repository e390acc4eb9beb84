/*
 * Uploads local files, with optional extra headers and text fields, to an HTTP endpoint as one
 * multipart/form-data POST and reports progress through an UploadFileListener. The constructors
 * store the inputs and, when no URL is given, derive one from auth_ip in the shared
 * WebRequestSCS.postClient server response. uploadDone runs UploadFile on a new thread. UploadFile
 * calls uploadStart, streams the request, reads the JSON reply and reports uploadFinish or
 * uploadError. setUrl must be called before UploadFile to take effect.
 */
package com.Player.Core.Utils;

import android.text.TextUtils;

import com.Player.web.response.scs.ResponseServerSCS;
import com.Player.web.response.ResponseUploadImg;
import com.Player.web.websocket.ClientCoreSCS;
import com.Player.web.websocket.Header;
import com.Player.web.websocket.PostClientSCS;
import com.Player.web.websocket.WebRequestSCS;
import com.alibaba.fastjson.JSON;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UploadFileUtil {
    private  Map<String,String> headers;
    private Map<String,String> formData;
    private  List<String> filePaths;
    private UploadFileListener listener;
    private String url;

    /**
     * Keeps url as given and only when it is null or empty builds WebRequestSCS.HTTP + auth_ip +
     * ":8888" + "/upload_img". If postClient, its responseServer or auth_ip is missing, url stays
     * empty and new URL in UploadFile throws.
     */
    public UploadFileUtil(String url, Map<String, String> headers, Map<String, String> formData, List<String> filePaths, UploadFileListener listener) {
    	this.url = url;
    	if(TextUtils.isEmpty(url)){
			if(WebRequestSCS.postClient!=null&&WebRequestSCS.postClient.responseServer!=null){
				if(!TextUtils.isEmpty(WebRequestSCS.postClient.responseServer.b.auth_ip))
				this.url = WebRequestSCS.HTTP + WebRequestSCS.postClient.responseServer.b.auth_ip + ":8888" +"/upload_img";
			}
		}
        this.headers = headers;
        this.formData = formData;
        this.filePaths = filePaths;
        this.listener = listener;
    }

    /**
     * Same URL derivation, with no explicit URL; url stays null when the server response or
     * auth_ip is unavailable.
     */
    public UploadFileUtil(Map<String, String> headers, Map<String, String> formData, List<String> filePaths, UploadFileListener listener) {
		if(WebRequestSCS.postClient!=null&&WebRequestSCS.postClient.responseServer!=null){
			if(!TextUtils.isEmpty(WebRequestSCS.postClient.responseServer.b.auth_ip))
				url = WebRequestSCS.HTTP + WebRequestSCS.postClient.responseServer.b.auth_ip + ":8888" +"/upload_img";
		}
        this.headers = headers;
        this.formData = formData;
        this.filePaths = filePaths;
        this.listener = listener;
    }

    /**
     * Wraps the single path in a new list; headers and formData stay null, which UploadFile treats
     * as none.
     */
    public UploadFileUtil(String filePath, UploadFileListener listener) {
		if(WebRequestSCS.postClient!=null&&WebRequestSCS.postClient.responseServer!=null){
			if(!TextUtils.isEmpty(WebRequestSCS.postClient.responseServer.b.auth_ip))
				url = WebRequestSCS.HTTP + WebRequestSCS.postClient.responseServer.b.auth_ip + ":8888" +"/upload_img";
		}
        filePaths = new ArrayList<>();
		filePaths.add(filePath);
        this.listener = listener;
    }


	/**
	 * filePaths must not be null, since UploadFile calls size() on it.
	 */
	public UploadFileUtil(List<String> filePaths, UploadFileListener listener) {
		if(WebRequestSCS.postClient!=null&&WebRequestSCS.postClient.responseServer!=null){
			if(!TextUtils.isEmpty(WebRequestSCS.postClient.responseServer.b.auth_ip))
				url = WebRequestSCS.HTTP + WebRequestSCS.postClient.responseServer.b.auth_ip + ":8888" +"/upload_img";
		}
		this.filePaths = filePaths;
		this.listener = listener;
	}

    public void UploadFile() throws IOException {
        // A new random boundary is made on each call and separates all parts of this request.
        String BOUNDARY = UUID.randomUUID().toString();  //边界标识 随机生成
        String PREFIX = "--", LINE_END = "\r\n";
        String CONTENT_TYPE = "multipart/form-data";   //内容类型
        URL URl = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) URl.openConnection();
        conn.setReadTimeout(30000);
        conn.setDoInput(true);  //允许输入流
        conn.setDoOutput(true); //允许输出流
        conn.setUseCaches(false);  //不允许使用缓存
        conn.setRequestMethod("POST");  //请求方式
        conn.setRequestProperty("connection", "keep-alive");
        conn.setRequestProperty("Charsert", "UTF-8");
        conn.setRequestProperty("Content-Type", CONTENT_TYPE + ";boundary=" + BOUNDARY);

        // Runs after the connection is configured but before any byte is sent, so a URL that fails
        // to parse skips this callback.
        listener.uploadStart();

        // Caller headers are applied after the defaults, and setRequestProperty replaces an
        // existing value, so a caller Content-Type would drop the boundary the body relies on.
        if(headers!=null){
            for (String headerKey: headers.keySet()){
                conn.setRequestProperty(headerKey, headers.get(headerKey));
            }
        }

        //字符串参数构造
        StringBuilder sb = new StringBuilder();
        // Each text field becomes one part: boundary line, a disposition naming the field,
        // text/plain and 8bit headers, an empty line, then the value. Example: field id with value
        // 7 gives --<boundary>, the three header lines, an empty line and 7, each ending in CRLF.
        if (formData!=null && formData.size()>0) {
            for (Map.Entry<String, String> entry : formData.entrySet()) {
                sb.append(PREFIX);
                sb.append(BOUNDARY);
                sb.append(LINE_END);
                sb.append("Content-Disposition: form-data; name=\"" + entry.getKey() + "\"" + LINE_END);  //类型
                sb.append("Content-Type: text/plain; charset=" + "UTF-8" + LINE_END);
                sb.append("Content-Transfer-Encoding: 8bit" + LINE_END);
                sb.append(LINE_END);
                sb.append(entry.getValue());
                sb.append(LINE_END);
            }
        }
        DataOutputStream os = new DataOutputStream(conn.getOutputStream());
        if(!TextUtils.isEmpty(sb.toString()))
        os.write(sb.toString().getBytes());

        //对参数进行封装
        if(filePaths.size()>0) {
            // Each file becomes a part named file with its base name as filename; ahead of the
            // disposition header the part carries an S: line with the current
            // ClientCoreSCS.SESSION_ID.
            for(int i=0;i<filePaths.size();i++) {
                File file = new File(filePaths.get(i));
                String PATH = file.getAbsolutePath();
                String LENGTH = file.length() + "";

                StringBuilder fileString = new StringBuilder();
                fileString.append(PREFIX);
                fileString.append(BOUNDARY);
                fileString.append(LINE_END);

                String sessionStr = "S:"+ClientCoreSCS.SESSION_ID+"\r\n";
				String contentTypeStr = "Content-Disposition: form-data; name=\"file\"; filename=\""+file.getName()+"\"\r\n";
				fileString.append(sessionStr);
				fileString.append(contentTypeStr);
                fileString.append("Content-Type: application/octet-stream; charset=" + "UTF-8" + LINE_END);
                fileString.append(LINE_END);
                os.write(fileString.toString().getBytes());
                // Copies the file in 1024-byte chunks; a missing or unreadable file throws
                // FileNotFoundException out of UploadFile after uploadStart has already run.
                InputStream is = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int len;
                while ((len = is.read(buffer)) != -1){
                    os.write(buffer, 0, len);
                }
                is.close();
				os.write(LINE_END.getBytes());
            }
        }
		//请求结束标志
        String end_line = PREFIX + BOUNDARY + PREFIX + LINE_END;
        // Closing delimiter is the boundary with -- on both sides, e.g. --<boundary>--, then CRLF.
        os.write(end_line.getBytes());
        os.flush();

        //读取响应json
        int responseCode = -1;
        InputStream is = null;
            // For status 400 and above HttpURLConnection.getInputStream throws, so such replies
            // leave UploadFile as an IOException.
            responseCode = conn.getResponseCode();
            is = conn.getInputStream();
            BufferedReader rd = new BufferedReader(new InputStreamReader(is,"UTF-8"));
            StringBuffer resultSb = new StringBuffer();
            String line = "";
            while ((line = rd.readLine()) != null) {
                resultSb.append(line);
            }
            if (responseCode == 200) {
                try {
                    ResponseUploadImg responseUploadImg = JSON.parseObject(resultSb.toString(), ResponseUploadImg.class);
                    // Success needs HTTP 200 and a header h whose code e is 200, and then body b
                    // goes to uploadFinish. A missing h reports 500, otherwise h.e is passed on,
                    // e.g. h.e = 401 gives uploadError(401).
                    if (responseUploadImg.h != null && responseUploadImg.h.e == 200) {
                        listener.uploadFinish(responseUploadImg.b);
                    }else {
                        listener.uploadError(responseUploadImg.h==null?500:responseUploadImg.h.e);
                    }
                } catch (Exception e) {
                    String message = "message==>"+e.getMessage();
                    // Malformed JSON, or an empty reply that parses to null, lands here and is
                    // reported as 500.
                    listener.uploadError(500);
                }
            }else {
                String message = "message==>"+is.toString();
                listener.uploadError(responseCode);
            }
        os.close();
        conn.disconnect();
    }

	/**
	 * Replaces any URL the constructor derived; applies to the next UploadFile call.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	/**
	 * Starts a new thread on each call, so listener callbacks run on that worker thread; any
	 * IOException, including a bad URL or a missing file, is reported as uploadError(500).
	 */
	public void uploadDone(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					UploadFile();
				} catch (IOException e) {
					String message = "message==>"+e.getMessage();
					listener.uploadError(500);
					e.printStackTrace();
				}
			}
		}).start();
	}
}

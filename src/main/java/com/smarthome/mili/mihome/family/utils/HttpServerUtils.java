/*
 * Serves one file from a local directory over HTTP with NanoHTTPD and reports the URL other
 * devices on the Wi-Fi network can fetch it from. serve sends "/" to a fixed page, "/" plus the
 * requested file name to a stream of that file, and every other path to a not-found page. The
 * server listens on DEFAULT_SERVER_PORT, the same port getUpdateURL puts in the URL.
 */
package com.smarthome.mili.mihome.family.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import fi.iki.elonen.NanoHTTPD;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class HttpServerUtils extends NanoHTTPD {
    public static final String TAG = "HttpServerUtils";
    //默认servr端口号
    public static final int DEFAULT_SERVER_PORT = 8080;
    private Context mContext;
    private static final String REQUEST_ROOT = "/";
    private String mFilePath;
    /**
     * Static, so every instance shares it: constructing another server changes the path that all
     * instances match and advertise.
     */
    private static String fileName = "";

    public HttpServerUtils(String path, String reqeustFile, int port, Context context) {
        super(DEFAULT_SERVER_PORT);
        mFilePath = path;
        mContext = context;
        // A leading slash is added so the value matches request URIs directly; "update.sh" becomes
        // "/update.sh".
        fileName = REQUEST_ROOT + reqeustFile;
    }

    @Override
    public Response serve(IHTTPSession session) {
        Log.d(TAG, "OnRequest: " + session.getUri());

        if (REQUEST_ROOT.equals(session.getUri())) {
            return responseRootPage(session);
        } else if (fileName.equals(session.getUri())) {
            return responseFileStream(session);
        } else {
            return response404(session, session.getUri());
        }
    }

    public Response responseRootPage(IHTTPSession session) {
        File filepath = new File(mFilePath);
        // The root page only checks that the directory exists; its content is fixed.
        if (!filepath.exists()) {
            return response404(session, mFilePath);
        }
        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html><html><body>");
        builder.append("Hello Word!");
        builder.append("</body></html>\n");
        return newFixedLengthResponse(builder.toString());
    }

    public Response responseFileStream(IHTTPSession session) {
        try {
            // fileName already starts with "/", so directory "/data/x" and file "a.sh" give
            // "/data/x/a.sh". A missing file falls back to the not-found page naming the
            // directory.
            String loadPath = mFilePath + fileName;
            FileInputStream fis = new FileInputStream(loadPath);
            return newChunkedResponse(Response.Status.OK, "application/x-sh", fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return response404(session, mFilePath);
        }
    }

    public Response response404(IHTTPSession session, String url) {
        StringBuilder builder = new StringBuilder();
        builder.append("<!DOCTYPE html><html><body>");
        builder.append("Sorry, Can't Found " + (url == null ? null : TextUtils.htmlEncode(url)) + " !");
        builder.append("</body></html>\n");
        return newFixedLengthResponse(builder.toString());
    }

    protected String getQuotaStr(String str) {
        return "\"" + str + "\"";
    }

    public String getUpdateURL() {
        try {
            // Any failure reading the Wi-Fi address, such as a missing service, returns an empty
            // string instead of a URL.
            return "http://" + getLocalIpStr(mContext) + ":" + DEFAULT_SERVER_PORT + fileName;
        } catch (Exception e) {
            return "";
        }
    }

    private String getLocalIpStr(Context context) {
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        int ip = wifiInfo.getIpAddress();
        return intToIpAddr(ip);
    }

    private String intToIpAddr(int ip) {
        // WifiInfo.getIpAddress holds the first octet in the lowest byte, so the bytes are read
        // from low to high: 0x04030201 gives 1.2.3.4.
        return (ip & 0xFF) + "." +
                ((ip >> 8) & 0xFF) + "." +
                ((ip >> 16) & 0xFF) + "." +
                (ip >> 24 & 0xFF);
    }
}

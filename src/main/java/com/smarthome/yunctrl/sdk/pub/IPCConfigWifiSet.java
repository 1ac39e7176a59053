/*
 * Sends a WiFi password to a listening receiver by UDP multicast, where the group addresses
 * themselves also carry data. IPCDiscovery rebuilds the shared address list from the network's
 * BSSID, the password length, the password characters in pairs and the password's CRC32. It then
 * cancels any earlier sender thread and starts a new one. That thread copies the list and opens a
 * multicast socket on port 4321. In each of 50 rounds it joins every group, sends the password
 * bytes to it and leaves again.
 */
package com.smarthome.yunctrl.sdk.pub;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.net.DatagramPacket;
import java.net.InetAddress;
import java.net.MulticastSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

public class IPCConfigWifiSet {
    private static final String TAG = "IPCConfigWifiSet";
    private Context mContext;
    private MulticastSocketThread mMulticastSocketThread;
    private String wifiSSID = "";
    private String wifiPwd = "";
    private ArrayList<String> MulticastIPList = new ArrayList<String>();
    /**
     * Used both as the local port the socket binds to and as the destination port of every
     * datagram.
     */
    private int MulticastPort = 4321;
    private int sendCount = 50;

    public IPCConfigWifiSet(Context context, String ssid, String pwd) {
        mContext = context;
        wifiSSID = ssid;
        wifiPwd = pwd;
    }

    private void getMulticastIPByBSSID() {
        WifiManager wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> scanResults = wifiManager.getScanResults();
        String bssid = "00:00:00:00:00:00";
        // Takes the BSSID of the first scan result whose SSID equals the configured one; if none
        // matches, the default string stays.
        for (int i = 0; i < scanResults.size(); i++) {
            ScanResult result = scanResults.get(i);
            if (wifiSSID.equals(result.SSID)) {
                Log.i("===========WIFI BSSID============", result.BSSID);
                bssid = result.BSSID;
                break;
            }
        }
        int j = 0;
        String[] bssids = bssid.split(":");
        String[] ipAddressL1 = new String[3];
        for (int i = 0; i < 3; i++) {
            ipAddressL1[i] = "239." + (j + 0) + "." + Integer.parseInt(bssids[i * 2 + 1], 16) + "." + Integer.parseInt(bssids[i * 2], 16);
            j++;
            MulticastIPList.add(ipAddressL1[i]);
        }
    }

    // 239.32.{Pwd长度}.{Pwd长度}
    private void getMulticastIPByPwdLen() {
        int j = 0;
        String[] ipAddressL2 = new String[1]; /* PWD length */
        for (int i = 0; i < 1; i++) {
            ipAddressL2[i] = "239." + (j + 32) + "." + wifiPwd.length() + "." + wifiPwd.length();
            j++;
            MulticastIPList.add(ipAddressL2[i]);
        }
    }

    // 239.(64+n).{PWD[2n+1]，不存在时为0}.{PWD[2n]}
    private void getMulticastIPByPwd() {
        int ipAddrSegmentLen = wifiPwd.length() / 2 + wifiPwd.length() % 2;
        int j = 0;
        String[] ipAddressL3 = new String[ipAddrSegmentLen];
        char[] asciiArray = wifiPwd.toCharArray();
        for (int i = 0; i < ipAddrSegmentLen; i++) {
            if ((i * 2 + 1) < asciiArray.length) {
                ipAddressL3[i] = "239." + (j + 64) + "." + (int) asciiArray[i * 2 + 1] + "." + (int) asciiArray[i * 2];
                j++;
                MulticastIPList.add(ipAddressL3[i]);
            } else {
                ipAddressL3[i] = "239." + (j + 64) + "." + "0" + "." + (int) asciiArray[i * 2];
                j++;
                MulticastIPList.add(ipAddressL3[i]);
            }
        }
    }

    // 239.96.{PWD的CRC32:Byte1}.{PWD的CRC32:Byte0}
    // 239.97.{PWD的CRC32:Byte3}.{PWD的CRC32:Byte2}
    private void getMulticastIPByPwdCrc() {
        CRC32 crc32 = new CRC32();
        crc32.update(wifiPwd.getBytes());

        long value = crc32.getValue();

        String IpSegment1 = "239.96." + ((value >> 8) & 0xFF) + "." + ((value) & 0xFF);
        MulticastIPList.add(IpSegment1);

        String IpSegment2 = "239.97." + ((value >> 24) & 0xFF) + "." + ((value >> 16) & 0xFF);
        MulticastIPList.add(IpSegment2);
    }

    /**
     * 组播IPC配网
     */
    public void IPCDiscovery() {
        // Clearing first stops repeated calls from piling up addresses. For "abc" the list ends
        // with 3+1+2+2 = 8 entries.
        MulticastIPList.clear();

        getMulticastIPByBSSID();

        getMulticastIPByPwdLen();

        getMulticastIPByPwd();

        getMulticastIPByPwdCrc();

        Log.d("===========MulticastIPListCount=========", "count:" + MulticastIPList.size());

        // Closing the old socket makes that thread's next socket call fail, which ends it through
        // its catch.
        if (mMulticastSocketThread != null) {
            mMulticastSocketThread.cancel();
            mMulticastSocketThread = null;
        }

        mMulticastSocketThread = new MulticastSocketThread();
        mMulticastSocketThread.start();
    }

    private class MulticastSocketThread extends Thread {
        private MulticastSocket mSocket;
        private byte[] buff;
        /**
         * Snapshot taken when the thread is built, which IPCDiscovery does only after refilling
         * the list.
         */
        private final ArrayList<String> mIPList = new ArrayList<String>(MulticastIPList);

        public MulticastSocketThread() {
            Log.d(TAG, "Create MulticastSocketThread");
            try {
                // If the socket cannot be opened, mSocket stays null. The first joinGroup in run
                // then throws, and the catch ends the run.
                mSocket = new MulticastSocket(MulticastPort);
                buff = wifiPwd.getBytes();
            } catch (Exception e) {
                Log.e(TAG, "MulticastSocketThread not created", e);
            }
        }

        @Override
        public void run() {
            try {
                // Loops sendCount times over the whole list with a 5 ms pause per address, so 8
                // addresses mean 400 datagrams and at least 2 seconds of sleeping.
                for (int c = 0; c < sendCount; c++) {
                    for (int i = 0; i < mIPList.size(); i++) {
                        Log.d("==============", mIPList.get(i).toString());
                        InetAddress ia = InetAddress.getByName(mIPList.get(i).toString());
                        mSocket.joinGroup(ia);
                        mSocket.setTimeToLive(4);
                        DatagramPacket dgram = new DatagramPacket(buff, buff.length, ia, MulticastPort);
                        mSocket.send(dgram);
                        Thread.sleep(5);
                        mSocket.leaveGroup(ia);
                    }
                }
            } catch (Exception e) {
                Log.d("======================", e.toString());
            } finally {
                // the socket is null if it failed to open or cancel() already closed it
                MulticastSocket socket = mSocket;
                if (socket != null) {
                    socket.close();
                }
            }
        }

        public void cancel() {
            try {
                if (mSocket != null) {
                    // Setting the field to null lets the finally block in run skip a second close.
                    mSocket.close();
                    mSocket = null;
                }
            } catch (Exception e) {
                Log.e(TAG, "close() of MulticastSocketThread failed", e);
            }
        }
    }
}

// Stand-in for the intercom SDK: one received media packet.
package com.melsatra.jnisdk;

public class InfoMediaData {
    public byte[] pRawData;
    public int nMediaFormat;

    public InfoMediaData(byte[] pRawData, int nMediaFormat) {
        this.pRawData = pRawData;
        this.nMediaFormat = nMediaFormat;
    }
}

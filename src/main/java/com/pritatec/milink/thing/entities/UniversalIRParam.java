/*
 * Parameters for a universal IR remote: an endpoint, a remote id, a code count and a secret key
 * held as hex text, with setters that chain.
 */
package com.pritatec.milink.thing.entities;

public class UniversalIRParam {

    private int irEnpoint;
    private int remoteId;
    private int ircCount;
    private String secretKey;

    public int getIrEnpoint() {
        return this.irEnpoint;
    }

    public int getRemoteId() {
        return this.remoteId;
    }

    public int getIrcCount() {
        return this.ircCount;
    }

    /**
     * The key length in bytes is half the hex string length, so 32 characters give 16. Null gives
     * 0.
     */
    public int getSecretLen() {
        return this.secretKey == null ? 0 : this.secretKey.length() / 2;
    }

    public String getSecretKey() {
        return this.secretKey;
    }

    public UniversalIRParam setIrEnpoint(int enpoint) {
        this.irEnpoint = enpoint;
        return this;
    }

    public UniversalIRParam setRemoteId(int id) {
        this.remoteId = id;
        return this;
    }

    public UniversalIRParam setIrcCount(int count) {
        this.ircCount = count;
        return this;
    }

    public UniversalIRParam setSecretKey(String key) {
        this.secretKey = key;
        return this;
    }

}

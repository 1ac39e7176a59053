// Stand-in for the Kookong IR code library: a tag/value extra of a test key.
package com.kookong.app.data;

public class RcRemoteKeyExt {
    private int tag;
    private String value;

    public RcRemoteKeyExt(int tag, String value) {
        this.tag = tag;
        this.value = value;
    }

    public int getTag() { return tag; }
    public void setTag(int tag) { this.tag = tag; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }

    @Override
    public String toString() {
        return tag + "=" + value;
    }
}

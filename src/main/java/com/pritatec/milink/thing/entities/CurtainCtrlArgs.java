/*
 * Holds a curtain command as a function code plus one parameter byte, and encodes it as a hex
 * string prefixed with its length. The function code decides which parameter is written. Setters
 * keep parameters to eight bits.
 */
package com.pritatec.milink.thing.entities;

/**
 * 窗帘控制参数
 */
public class CurtainCtrlArgs {
    //功能代码：开窗、关窗、暂停动作；
    public static final CurtainCtrlArgs OPEN = new CurtainCtrlArgs((byte) 0x01);
    /**
     * OPEN, CLOSE and STOP are shared instances, so a setter called on one of them changes it for
     * every other user of that constant.
     */
    public static final CurtainCtrlArgs CLOSE = new CurtainCtrlArgs((byte) 0x02);
    public static final CurtainCtrlArgs STOP = new CurtainCtrlArgs((byte) 0x03);

    private byte funcCode;
    private int position;
    private int speed;
    private int distance;

    public CurtainCtrlArgs( byte funcCode ){
        this.funcCode = funcCode;
    }

    public byte getFuncCode() {
        return funcCode;
    }

    public int getPosition() {
        return position;
    }

    public int getSpeed() {
        return speed;
    }

    public int getDistance() {
        return distance;
    }

    public CurtainCtrlArgs setFuncCode(byte funcCode) {
        this.funcCode = funcCode;
        return this;
    }

    public CurtainCtrlArgs setPosition(int position) {
        this.position = position & 0xFF;
        return this;
    }

    public CurtainCtrlArgs setSpeed(int speed) {
        this.speed = speed & 0xFF;
        return this;
    }

    public CurtainCtrlArgs setDistance(int distance) {
        this.distance = distance & 0xFF;
        return this;
    }

    public String toHexValue(){
        StringBuilder sb = new StringBuilder();
        sb.append( String.format( "%02X", getFuncCode() & 0xFF ) );
        // Codes 4 and 5 append position, codes 1–3 append speed, and codes 6 and 7 append
        // distance. Any other code appends nothing.
        switch( getFuncCode() ){
            case 0x04:
            case 0x05:
            {
                sb.append( String.format( "%02X", getPosition() & 0xFF ) );
            } break;
            case 0x01:
            case 0x02:
            case 0x03:
            {
                sb.append( String.format( "%02X", getSpeed() & 0xFF ) );
            } break;
            case 0x06:
            case 0x07:
            {
                sb.append( String.format( "%02X", getDistance() & 0xFF ) );
            } break;
            default:
                break;
        }
        // 前置字节数
        sb.insert( 0, String.format( "%02X", ( sb.length() / 2 ) & 0xFF ) );
        // The builder now holds the byte count followed by the body. OPEN with speed 0 gives the
        // body "0100", which is two bytes, so the result is "020100". An unknown code 0x08 gives
        // "0108".
        return sb.toString();
    }

}

/*
 * Holds air conditioner control settings and converts them to and from a five-byte hex string:
 * power, mode, temperature, fan volume and airflow direction, one byte each, in that order.
 * Setters keep only the low eight bits of their argument and return this for chaining. parse and
 * toHexValue use the same byte order, so a value that is parsed and then re-encoded gives back the
 * same byte values.
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.util.ByteUtils;

/**
 * 空调控制参数
 */
public class AirCtrlArgs {

    public static final int MODE_AUTO = 0;
    public static final int MODE_COLD = 1;
    public static final int MODE_WARM = 2;
    public static final int MODE_DRY = 3;
    public static final int MODE_WIND = 4;

    public static final int VOLUME_STOP = 0x80;
    public static final int VOLUME_AUTO = 0x00;
    public static final int VOLUME_MIN = 0x81;
    public static final int VOLUME_MID = 0x83;
    public static final int VOLUME_LOW = 0x82;
    public static final int VOLUME_HIGH = 0x84;
    public static final int VOLUME_MAX = 0x85;

    public static final int DIRECTION_STOP = 0x80;
    public static final int DIRECTION_AUTO = 0x00;
    public static final int DIRECTION_HORIZONTAL = 0x01;
    public static final int DIRECTION_VERTICAL = 0x02;
    public static final int DIRECTION_POSITION1 = 0x81;
    public static final int DIRECTION_POSITION2 = 0x82;
    public static final int DIRECTION_POSITION3 = 0x83;
    public static final int DIRECTION_POSITION4 = 0x84;
    public static final int DIRECTION_POSITION5 = 0x85;

    private boolean turnOn;
    private int mode;
    private int temperature;
    private int volume;
    private int direction;

    public AirCtrlArgs( boolean turnOn ){
        this.turnOn = turnOn;
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public int getMode() {
        return mode;
    }

    public int getTemperature() {
        return temperature;
    }

    public int getVolume() {
        return volume;
    }

    public int getDirection() {
        return direction;
    }

    public AirCtrlArgs setTurnOn( boolean turnOn ){
        this.turnOn = turnOn;
        return this;
    }

    public AirCtrlArgs setMode( int mode ){
        this.mode = mode & 0xFF;
        return this;
    }

    public AirCtrlArgs setTemperature( int temperature ){
        // Unlike the other setters, this one casts to byte. Values 0x00–0x7F are kept as they are,
        // and 0x80–0xFF become negative; for example, 0xC8 is stored as -56. toHexValue masks the
        // value back to C8.
        this.temperature = (byte)(temperature & 0xFF);
        return this;
    }

    public AirCtrlArgs setVolume( int volume ){
        this.volume = volume & 0xFF;
        return this;
    }

    public AirCtrlArgs setDirection( int direction ){
        this.direction = direction & 0xFF;
        return this;
    }

    /**
     * Power is written as 1 or 0. The other four bytes come from the getters, each masked to eight
     * bits.
     */
    public String toHexValue(){
        return ByteUtils.toHexString( new byte[]{
                (byte)( isTurnOn() ? 1 : 0 ),
                (byte)( getMode() & 0xFF ),
                (byte)( getTemperature() & 0xFF ),
                (byte)( getVolume() & 0xFF ),
                (byte)( getDirection() & 0xFF )
        });
    }

    public static AirCtrlArgs parse( String value ){
        AirCtrlArgs args = null;
        // Input that is null or not exactly ten characters returns null instead of throwing. A
        // non-hex pair inside a ten-character string throws NumberFormatException.
        if( value != null && value.length() == 10 ){
            int onoff = Integer.valueOf( value.substring( 0, 2 ), 16 );
            int mode = Integer.valueOf( value.substring( 2, 4 ), 16 );
            int temp = Integer.valueOf( value.substring( 4, 6 ), 16 );
            int vol = Integer.valueOf( value.substring( 6, 8 ), 16 );
            int dir = Integer.valueOf( value.substring( 8, 10 ), 16 );
            // Example: "0101180083" gives power on (1 > 0), mode 1, temperature 0x18 = 24, volume
            // 0 and direction 0x83.
            args = new AirCtrlArgs(onoff > 0 )
                    .setMode( mode )
                    .setTemperature( temp )
                    .setVolume( vol )
                    .setDirection( dir );
        }
        return args;
    }
}

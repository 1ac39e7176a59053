/*
 * Holds background music control settings and decodes them from one packed numeric control value,
 * in which each setting occupies a fixed bit range. Instances are built either through the chained
 * setters, or through the parse methods. The parse methods accept hex text, decimal text or a
 * long, and all of them end in parse(long).
 */
package com.pritatec.milink.thing.entities;

import com.pritatec.milink.thing.enums.BgmEnums;
import com.pritatec.milink.thing.helper.HexValue;

/**
 * 背景音乐控制参数对象，背景音乐控制值是一个64位数值，按位作为标志控制背景音乐实际工作
 *
 */
public class BgmCtrlArgs {
    
    private boolean turnOn;
    private boolean mute;
    private int status;
    private int mode;
    private int volume;
    private int treble;
    private int bass;
    private int source;
    private int effect;
    
    /**
     * Settings start at the BgmEnums.Ignore values, and status starts at Operate.STOP, not at
     * zero. parse(long) overwrites every field, so these defaults only remain on objects built
     * with the constructor and setters.
     */
    public BgmCtrlArgs(){
        turnOn = false;
        mute = false;
        status = BgmEnums.Operate.STOP.value();
        mode = BgmEnums.Ignore.MODE.value();
        volume = BgmEnums.Ignore.VOLUME.value();
        treble = BgmEnums.Ignore.TREBLE.value();
        bass = BgmEnums.Ignore.BASS.value();
        source = BgmEnums.Ignore.SOURCE.value();
        effect = BgmEnums.Ignore.EFFECT.value();
    }

    public boolean isTurnOn() {
        return turnOn;
    }

    public boolean isMute() {
        return mute;
    }

    public int getStatus() {
        return status;
    }

    /**
     * @return 返回设置的播放模式值
     */
    public int getMode() {
        return mode;
    }

    /**
     * @return 返回设置的音量值
     */
    public int getVolume() {
        return volume;
    }

    /**
     * @return 返回设置的高音值
     */
    public int getTreble() {
        return treble;
    }

    /**
     * @return 返回设置的低音值
     */
    public int getBass() {
        return bass;
    }

    /**
     * @return 返回设置的通道值
     */
    public int getSource() {
        return source;
    }

    /**
     * @return 返回设置的音效值
     */
    public int getEffect() {
        return effect;
    }

    public BgmCtrlArgs turnOn(){
        turnOn = true;
        return this;
    }

    public BgmCtrlArgs turnOff(){
        turnOn = false;
        return this;
    }

    public BgmCtrlArgs setMute( boolean isMute ){
        this.mute = isMute;
        return this;
    }

    /**
     * 播放
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs play(){
        status = BgmEnums.Operate.PLAY.value();
        return this;
    }

    /**
     * 暂停
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs pause(){
        status = BgmEnums.Operate.PAUSE.value();
        return this;
    }

    /**
     * 停止
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs stop(){
        status = BgmEnums.Operate.STOP.value();
        return this;
    }

    /**
     * 设置播放模式
     *
     * @param mode 播放模式
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setMode(int mode) {
        // Like the other int setters, this stores the value as given with no range check. parse,
        // by contrast, only yields 0–7 here, 0–63 for volume, 0–31 for treble and bass, and 0–15
        // for source and effect.
        this.mode = mode;
        return this;
    }

    public BgmCtrlArgs setMode(BgmEnums.Mode mode) {
        return setMode(mode.value());
    }

    /**
     * 设置音量
     *
     * @param volume 音量
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setVolume(int volume) {
        this.volume = volume;
        return this;
    }

    /**
     * 设置高音
     *
     * @param treble 高音
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setTreble(int treble) {
        this.treble = treble;
        return this;
    }

    /**
     * 设置低音
     * @param bass 低音
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setBass(int bass) {
        this.bass = bass;
        return this;
    }

    /**
     * 设置通道
     *
     * @param source 通道
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setSource(int source) {
        this.source = source;
        return this;
    }

    public BgmCtrlArgs setSource(BgmEnums.Source source) {
        return setSource(source.value());
    }

    /**
     * 设置音效
     * @param effect 音效
     * @return {@link BgmCtrlArgs}
     */
    public BgmCtrlArgs setEffect(int effect) {
        this.effect = effect;
        return this;
    }

    public BgmCtrlArgs setEffect(BgmEnums.Effect effect) {
        return setEffect(effect.value());
    }

    /**
     * 解析16进制bgm控制值
     *
     * @param hexCtrlArgs 十六进制BGM值
     * @return {@link BgmCtrlArgs}
     */
    public static BgmCtrlArgs parseHex(String hexCtrlArgs) {
        // Converts the hex text through HexValue and narrows it with longValue before decoding the
        // bits.
        return parse(HexValue.fromHexValue(hexCtrlArgs).longValue());
    }

    /**
     * 解析bgm控制值
     *
     * @param ctrlArgs bgm控制值
     * @return {@link BgmCtrlArgs}
     */
    public static BgmCtrlArgs parse(String ctrlArgs) {
        // Reads the text as a signed decimal long; non-numeric text throws NumberFormatException.
        return parse(Long.valueOf(ctrlArgs).longValue());
    }

    /**
     * 解析bgm控制值
     * <b>bgm控制值二进制位分配情况</b>
     * <li>0~4：第0位是开关位；第1位是静音位；第2、3、4位合计三个位的值表示当前的播放状态{@link BgmEnums.Operate}</li>
     * <li>5~7：播放模式</li>
     * <li>8~13：音量，0-63</li>
     * <li>14~18：高音，0-31</li>
     * <li>19~23：低音，0-31</li>
     * <li>24~27：通道，0-15</li>
     * <li>28~31：音效，0-15</li>
     *
     * @param ctrlArgs bgm控制值
     * @return {@link BgmCtrlArgs}
     */
    public static BgmCtrlArgs parse(long ctrlArgs) {
        BgmCtrlArgs bgmCtrlArgs = new BgmCtrlArgs();
        // turnOn compares bit 0 with the value of BgmEnums.Switch.ON, and mute compares bit 1 with
        // the value of BgmEnums.Mute.ON.
        bgmCtrlArgs.turnOn = (1 & ctrlArgs) == BgmEnums.Switch.ON.value();
        bgmCtrlArgs.mute = (((ctrlArgs >> 1) & 1) == BgmEnums.Mute.ON.value());
        // Each field is shifted down to bit 0 and then masked to its width. The cast to int
        // happens before the mask, and bits above 31 are never read.
        bgmCtrlArgs.status = (int) (ctrlArgs >> 2) & 7;
        bgmCtrlArgs.mode = (int) (ctrlArgs >> 5) & 7;
        // Example: 0x1A10 gives status (0x1A10 >> 2) & 7 = 4, mode 0, volume (0x1A10 >> 8) & 63 =
        // 26, and zero for treble, bass, source and effect.
        bgmCtrlArgs.volume = (int) (ctrlArgs >> 8) & 63;
        bgmCtrlArgs.treble = (int) (ctrlArgs >> 14) & 31;
        bgmCtrlArgs.bass = (int) (ctrlArgs >> 19) & 31;
        bgmCtrlArgs.source = (int) (ctrlArgs >> 24) & 15;
        bgmCtrlArgs.effect = (int) (ctrlArgs >> 28) & 15;
        return bgmCtrlArgs;
    }
}

package com.smarthome.mili.mihome.community.help;

/**
 * Sorts media events by type code into captures and recorded messages, and holds the group titles
 * the list shows. Any other code matches neither test, so such events are left out of the list.
 */
public class OssFileListHelp {
    public static final String typeZpTitle = "照片抓拍";
    public static final String typeLyTitle = "留影留言";

    /*** 抓拍类型 **/
    private static final int eventType_zhuapai = 52;
    /*** 留影留言类型 **/
    private static final int eventType_liuying = 53;

    public static int getEventType_zhuapai() {
        return eventType_zhuapai;
    }

    public static int getEventType_liuying() {
        return eventType_liuying;
    }


    public static boolean isZhuaPai(int type) {

        return type == eventType_zhuapai;
    }

    public static boolean isLiuYing(int type) {

        return type == eventType_liuying;
    }
}

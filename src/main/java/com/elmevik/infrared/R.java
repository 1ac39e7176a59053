package com.elmevik.infrared;

public final class R {
    private R(){}

    public static final class array {
        public static final int boxKeyFids = 0x7f030004;
        public static final int fanKeyFids = 0x7f030009;
        public static final int paKeyFids = 0x7f03000b;
        public static final int proKeyFids = 0x7f03000d;
        public static final int stbKeyFids = 0x7f030010;
        public static final int tvKeyFids = 0x7f030013;
        private array(){}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f080498;
        private drawable(){}
    }
}

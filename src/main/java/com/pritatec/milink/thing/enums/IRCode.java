/*
 * Infrared key indexes of the learned remotes (TV and custom remote).
 */
package com.pritatec.milink.thing.enums;

/**
 * Only holds the two nested enums; the private constructor blocks instances.
 */
public final class IRCode {

    private IRCode() {
    }

    public enum TvCode {
        /**
         * getCode returns the declared number, not the ordinal, so OPEN gives 1 while its ordinal
         * is 0.
         */
        OPEN(1), CLOSE(2), MUTE(3), VOLUME_IN(4), VOLUME_DE(5), CHANNEL_IN(6), CHANNEL_DE(7), AV_TV(8), CUSTOM(9);

        private final int code;

        TvCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum CustomCode {
        /**
         * Only OPEN and CLOSE carry names; codes 3 to 8 are plain numbered keys.
         */
        OPEN(1), CLOSE(2), C_03(3), C_04(4), C_05(5), C_06(6), C_07(7), C_08(8);

        private final int code;

        CustomCode(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}

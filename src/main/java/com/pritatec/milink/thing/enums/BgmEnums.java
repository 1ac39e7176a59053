/*
 * Codes of the background-music control word (see BgmCtrlArgs): switch and mute bits, play
 * state, play mode, source and sound effect, the all-ones "leave unchanged" values, and the
 * extended functions sent as hex.
 */
package com.pritatec.milink.thing.enums;

public final class BgmEnums {

    private BgmEnums() {
    }

    public enum Switch {
        OFF(0), ON(1);

        private final int value;

        Switch(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum Mute {
        OFF(0), ON(1);

        private final int value;

        Mute(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /** Play state written by a command (bits 2-4). */
    public enum Operate {
        PLAY(0), PAUSE(1), STOP(2);

        private final int value;

        Operate(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /** Play state reported by the device, same codes as Operate. */
    public enum Status {
        PLAY(0), PAUSE(1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum Mode {
        SINGLE(0), SINGLE_CIRCLE(1), SEQUENCE(2), LIST_CIRCLE(3), RANDOM(4);

        private final int value;

        Mode(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum Source {
        INNER(0), FM(1), TUNER(2), TV(3), DVD(4), AUX(5), PC(6), IPOD(7), USB(8), SD(9), BLUETOOTH(10),
        DLNA(11), NET_RADIO(12), NET_MUSIC(13), AIR_PLAY(14);

        private final int value;

        Source(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum Effect {
        STANDARD(0), POP(1), CLASSICAL(2), JAZZ(3), ROCK(4), VOCAL(5), METAL(6), SAD(7), DANCE(8), CUSTOM(9);

        private final int value;

        Effect(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    /** Field values that tell the device to keep its current setting: all bits of the field set. */
    public enum Ignore {
        MODE(7), VOLUME(63), TREBLE(31), BASS(31), SOURCE(15), EFFECT(15);

        private final int value;

        Ignore(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    public enum ExtFunc {
        PREVIOUS("01"), NEXT("02");

        private final String value;

        ExtFunc(String value) {
            this.value = value;
        }

        public String value() {
            return value;
        }
    }
}

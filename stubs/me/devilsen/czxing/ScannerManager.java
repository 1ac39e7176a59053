// Stand-in for the CZXing scanner library: scan options passed to the scan screen.
package me.devilsen.czxing;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds scan options that travel through a Parcel: the constructor reads the fields back in the
 * same order writeToParcel writes them, with continuousScan sent as 1 or 0.
 */
public class ScannerManager {
    public static class ScanOption implements Parcelable {
        private int cornerColor = Color.GREEN, borderColor = Color.WHITE, scanMode;
        private boolean continuousScan;
        private List<Integer> scanLineColors = new ArrayList<>();

        public ScanOption() {
        }

        protected ScanOption(Parcel in) {
            cornerColor = in.readInt();
            borderColor = in.readInt();
            scanMode = in.readInt();
            continuousScan = in.readInt() == 1;
            in.readList(scanLineColors, Integer.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(cornerColor);
            dest.writeInt(borderColor);
            dest.writeInt(scanMode);
            dest.writeInt(continuousScan ? 1 : 0);
            dest.writeList(scanLineColors);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ScanOption> CREATOR = new Creator<ScanOption>() {
            public ScanOption createFromParcel(Parcel in) {
                return new ScanOption(in);
            }

            public ScanOption[] newArray(int size) {
                return new ScanOption[size];
            }
        };

        public int getCornerColor() { return cornerColor; }
        public int getBorderColor() { return borderColor; }
        public List<Integer> getScanLineColors() { return scanLineColors; }
        public int getScanMode() { return scanMode; }
        public boolean isContinuousScan() { return continuousScan; }
    }
}

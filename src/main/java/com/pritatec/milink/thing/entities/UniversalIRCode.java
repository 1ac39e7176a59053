/*
 * An IR code record with a key, an index, a format and data held as hex text. Codes sort by index,
 * and toHexValue packs one into a single hex string.
 */
package com.pritatec.milink.thing.entities;

public class UniversalIRCode implements Comparable<UniversalIRCode> {

    private int irPK;
    private int irIndex;
    private int irFormat;
    private String irData;

    public int getIrPK() {
        return this.irPK;
    }

    public int getIrIndex() {
        return this.irIndex;
    }

    public int getIrFormat() {
        return this.irFormat;
    }

    /**
     * Data is hex text with two characters per byte, so "A1B2C3" gives 3. Null gives 0.
     */
    public int getIrLength() {
        return this.irData == null ? 0 : this.irData.length() / 2;
    }

    public String getIrData() {
        return this.irData;
    }

    public UniversalIRCode setIrPK(int pk) {
        this.irPK = pk;
        return this;
    }

    public UniversalIRCode setIrIndex(int index) {
        this.irIndex = index;
        return this;
    }

    public UniversalIRCode setIrFormat(int format) {
        this.irFormat = format;
        return this;
    }

    public UniversalIRCode setIrData(String data) {
        this.irData = data;
        return this;
    }

    /**
     * Orders ascending by irIndex, so index 2 sorts before 5.
     */
    @Override
    public int compareTo(UniversalIRCode code) {
        return this.getIrIndex() - code.getIrIndex();
    }

    /**
     * Writes irPK low byte then high byte, irIndex low then high, then format and length one byte
     * each, then the data. PK 0x0102, index 1, format 0 and data "ABCD" give "020101000002ABCD". A
     * length above 255 keeps only its low byte.
     */
    public CharSequence toHexValue() {
        return new StringBuilder().append(String.format("%02X", this.getIrPK() & 0xFF))
                .append(String.format("%02X", (this.getIrPK() >> 8) & 0xFF))
                .append(String.format("%02X", this.getIrIndex() & 0xFF))
                .append(String.format("%02X", (this.getIrIndex() >> 8) & 0xFF))
                .append(String.format("%02X", this.getIrFormat() & 0xFF))
                .append(String.format("%02X", this.getIrLength() & 0xFF))
                .append(this.getIrData());
    }

}

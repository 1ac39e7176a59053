// Stand-in for the CZXing scanner library: a decoded code.
package me.devilsen.czxing.code;

public class CodeResult {
    private final String text;
    private final BarcodeFormat format;

    public CodeResult(String text, BarcodeFormat format) {
        this.text = text;
        this.format = format;
    }

    public String getText() { return text; }
    public BarcodeFormat getFormat() { return format; }
}

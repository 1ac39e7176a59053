// Stand-in for the CZXing scanner library: code formats.
package me.devilsen.czxing.code;

public enum BarcodeFormat { QR_CODE, CODE_128, EAN_13 }

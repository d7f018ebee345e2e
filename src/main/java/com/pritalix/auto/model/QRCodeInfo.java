package com.pritalix.auto.model;

/**
 * The staff member's QR code image.
 */
public class QRCodeInfo {

    private String qrcode;

    public String getQrcode() {
        return qrcode;
    }
}

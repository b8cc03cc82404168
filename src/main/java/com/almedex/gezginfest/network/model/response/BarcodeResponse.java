package com.almedex.gezginfest.network.model.response;

/**
 * The text that the wallet's QR code encodes.
 */
public class BarcodeResponse {
    public String barcode;
}

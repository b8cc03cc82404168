package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BarcodeFragmentTest {

    @Before
    public void setUp() throws Exception {
        TestHost.signOut();
        TestHost.server();
    }

    @After
    public void tearDown() {
        TestHost.settle();
    }

    @Test
    public void showsTheUsersBarcodeAsAQrCodeAndAsGroupedDigits() throws Exception {
        WalletFixture wallet = new WalletFixture();
        String barcode = ServiceBuilder.getEndpoints().getBarcode(wallet.auth).execute().body().barcode;
        BarcodeFragment tab = BarcodeFragment.newInstance();
        WalletFixture.home(tab);
        TestHost.waitUntil(() -> tab.binding.barcodeText.length() > 0);

        assertEquals(barcode.replaceAll("(\\d{3})(?!$)", "$1-"), tab.binding.barcodeText.getText().toString());
        assertEquals(View.INVISIBLE, tab.binding.progressBar.getVisibility());
        Bitmap qr = ((BitmapDrawable) tab.binding.barcodeImageView.getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(barcode, new QRCodeReader().decode(scanned).getText());
    }
}

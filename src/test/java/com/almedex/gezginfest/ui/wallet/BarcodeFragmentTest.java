/*
 * Checks the barcode tab. It must show the user's barcode both as grouped digits and as a QR
 * image, and it must cope with a rejected session, with no connection, and with being closed
 * before the reply arrives. WalletFixture.home attaches the fragment and returns an object with
 * pause, stop and destroy, which the last test uses to close it. The expected barcode comes
 * straight from the server API. The QR image is read back with the ZXing reader, so the check
 * compares its content rather than its pixels.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.view.View;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.local.UserDefault;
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
import org.robolectric.RuntimeEnvironment;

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

        // The regex puts a dash after each full group of three digits that is not at the end. So
        // 123456789 becomes 123-456-789, and 12345678 becomes 123-456-78.
        assertEquals(barcode.replaceAll("(\\d{3})(?!$)", "$1-"), tab.binding.barcodeText.getText().toString());
        // The progress bar ends INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, tab.binding.progressBar.getVisibility());
        Bitmap qr = ((BitmapDrawable) tab.binding.barcodeImageView.getDrawable()).getBitmap();
        // getPixels fills a row-major ARGB array, which RGBLuminanceSource takes with the same
        // width and height.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap scanned = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)));
        assertEquals(barcode, new QRCodeReader().decode(scanned).getText());
    }

    @Test
    public void anExpiredSessionOrNoConnectionStopsTheProgressAndSaysWhy() throws Exception {
        new WalletFixture();
        // A token the server no longer accepts replaces the fixture's session.
        UserDefault.getInstance().setToken("expired");
        BarcodeFragment expired = BarcodeFragment.newInstance();
        WalletFixture.home(expired);
        assertEquals("Oturumunuz geçersiz, lütfen tekrar giriş yapınız.", TestHost.modal().descriptionText.getText().toString());
        assertEquals(View.INVISIBLE, expired.binding.progressBar.getVisibility());
        // Dismissing this modal lets the next modal read be the offline one.
        TestHost.modal().dismiss();

        Context context = RuntimeEnvironment.getApplication();
        // With no active network, the second fragment must report the connection error and stop
        // its progress bar.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        BarcodeFragment offline = BarcodeFragment.newInstance();
        WalletFixture.home(offline);
        assertEquals(context.getString(R.string.internet_connection_error), TestHost.modal().descriptionText.getText().toString());
        assertEquals(View.INVISIBLE, offline.binding.progressBar.getVisibility());
    }

    @Test
    public void leavingBeforeTheBarcodeArrivesIsQuiet() throws Exception {
        new WalletFixture();
        BarcodeFragment tab = BarcodeFragment.newInstance();
        // The backend stand-in answers one request at a time: it answers once the user has left.
        synchronized (TestHost.server()) {
            WalletFixture.home(tab).pause().stop().destroy();
        }
        // Settling lets the late reply arrive after the fragment has gone. The test then checks
        // only that the fragment is no longer added.
        TestHost.settle();
        assertFalse(tab.isAdded());
    }
}

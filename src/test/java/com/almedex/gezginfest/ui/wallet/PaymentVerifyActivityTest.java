/*
 * Drives PaymentVerifyActivity through a bank verification under Robolectric. Each test starts the
 * screen with a bank page in the "htmlData" extra, and checks that the page reached the WebView.
 * The test then plays the WebView's callbacks for the backend's callback address and feeds back a
 * console message carrying the JSON reply after the same MAGIC marker the activity's script logs.
 * Each test reads the ModalDialog that results, and TestHost.server() supplies the callback
 * address.
 */
package com.almedex.gezginfest.ui.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.webkit.ConsoleMessage;

import com.almedex.gezginfest.TestHost;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.nio.charset.StandardCharsets;
import java.util.List;

/** The WebView's part (loading the callback page, running the logging script) is played here. */
@RunWith(RobolectricTestRunner.class)
public class PaymentVerifyActivityTest {

    /**
     * The '#' in color:#333 makes this page a check on how it is loaded: read as plain data it
     * would end at "color:", so page() returns it whole only when it reaches the WebView as
     * Base64.
     */
    private static final String BANK_PAGE = "<html><body style=\"color:#333;width:100%\"><form action=\"https://bank.example/3d\"></form></body></html>";

    @Test
    public void showsTheBankPageAndASuccessTheCallbackPageLogsClosesIt() throws Exception {
        PaymentVerifyActivity verify = start();
        assertEquals(BANK_PAGE, page(verify));

        ModalDialog result = callback(verify, "{\"success\":true,\"message\":\"Ödemeniz onaylandı.\"}");
        assertEquals(View.INVISIBLE, verify.webView.getVisibility());
        assertEquals(View.VISIBLE, verify.bankContainer.getVisibility());
        assertEquals(List.of("Başarılı", "Ödemeniz onaylandı."), List.of(result.titleText.getText().toString(), result.descriptionText.getText().toString()));
        result.yesButton.performClick();
        assertTrue(verify.isFinishing());
    }

    @Test
    public void aFailureTheCallbackPageLogsShowsTheBanksMessage() throws Exception {
        ModalDialog result = callback(start(), "{\"success\":false,\"message\":\"3D doğrulama başarısız.\"}");
        assertEquals(List.of("Hata", "3D doğrulama başarısız."), List.of(result.titleText.getText().toString(), result.descriptionText.getText().toString()));
    }

    private static PaymentVerifyActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentVerifyActivity.class).putExtra("htmlData", BANK_PAGE);
        return Robolectric.buildActivity(PaymentVerifyActivity.class, intent).setup().get();
    }

    /** The page the WebView reads from loadData's data URL: Base64 whole, other data only up to a '#', where the fragment starts. */
    private static String page(PaymentVerifyActivity verify) {
        ShadowWebView.LoadData load = shadowOf(verify.webView).getLastLoadData();
        return "base64".equals(load.encoding) ? new String(Base64.decode(load.data, Base64.DEFAULT), StandardCharsets.UTF_8) : load.data.split("#")[0];
    }

    /** The bank form posts to the backend's callback, which answers JSON that the WebView shows as text. */
    private static ModalDialog callback(PaymentVerifyActivity verify, String json) throws Exception {
        ShadowWebView webView = shadowOf(verify.webView);
        String url = TestHost.server().baseUrl() + "payments/callback";
        // Started then finished is the order a real load reports; on the finished callback page
        // the activity loads its logging script, which the next assertion checks.
        webView.getWebViewClient().onPageStarted(verify.webView, url, null);
        webView.getWebViewClient().onPageFinished(verify.webView, url);
        assertTrue(webView.getLastLoadedUrl().startsWith("javascript:console.log('MAGIC'"));
        // The text copies what that script would log: the marker, then the markup a WebView builds
        // around a JSON reply shown as plain text.
        webView.getWebChromeClient().onConsoleMessage(new ConsoleMessage("MAGIC<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">"
                + json + "</pre></body>", url, 1, ConsoleMessage.MessageLevel.LOG));
        return TestHost.modal();
    }
}

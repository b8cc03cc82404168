/*
 * Runs a payment verification page, passed in as HTML under the "htmlData" extra, inside a
 * WebView, and turns the page the flow ends on into a result dialog. After each page finishes
 * loading, the client injects JavaScript that logs the page's HTML with a "MAGIC" prefix. The
 * chrome client catches that console message, strips a fixed head/body/pre wrapper and parses what
 * remains as JSON with "success" and "message". When a URL containing "payments/callback" starts
 * loading, the web view is hidden and bankContainer is shown. The OK button of the success or
 * failure dialog closes the screen through onBackPressed, and so does the close icon.
 */
package com.almedex.gezginfest.ui.wallet;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.almedex.gezginfest.R;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class PaymentVerifyActivity extends AppCompatActivity {
    WebView webView;
    ImageView closeActivity;

    /**
     * Shown in place of the web view once the callback URL starts loading or a result page is
     * read.
     */
    ConstraintLayout bankContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_verify);
        bankContainer = findViewById(R.id.bankContainer);
        webView = findViewById(R.id.webView);
        // JavaScript must be on, or the console.log injected in onPageFinished would not run and
        // no result could ever be read.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Required: loadData below calls getBytes on it, so a missing extra throws
        // NullPointerException.
        String htmlData = getIntent().getStringExtra("htmlData");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                System.out.println("Error code:" + errorResponse.getStatusCode());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                System.out.println("onPageStarted url:" + url);
                if (url.contains("payments/callback") && !url.contains("text/html")) {
                    // Hiding the web view keeps the callback page's raw text off screen; the user
                    // sees bankContainer while onConsoleMessage reads the result.
                    webView.setVisibility(View.INVISIBLE);

                    bankContainer.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Dump the page HTML to the console so onConsoleMessage can read the payment result
                view.loadUrl("javascript:console.log('MAGIC'+document.documentElement.innerHTML);");
                System.out.println("Url code:" + url);
            }

            @Override
            public void onReceivedSslError(final WebView view, final SslErrorHandler handler, final SslError error) {
                // Calling super keeps WebViewClient's default handling of an SSL error, which
                // cancels the load.
                super.onReceivedSslError(view, handler, error);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onConsoleMessage(ConsoleMessage cmsg) {
                if (cmsg.message().startsWith("MAGIC")) {
                    // 5 is the length of "MAGIC", so html holds exactly the markup that followed
                    // the prefix.
                    String html = cmsg.message().substring(5);
                    System.out.println("Html:" + html);

                    // Only a page whose whole body is one pre element with this exact style is
                    // read as a result. Any other page is ignored, although its message is still
                    // consumed.
                    if(html.contains("<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">")){
                        bankContainer.setVisibility(View.VISIBLE);
                        // Removing the opening wrapper and then the closing "</pre></body>" leaves
                        // the pre's text. For example, the wrapper around
                        // {"success":true,"message":"ok"} is stripped down to
                        // {"success":true,"message":"ok"}.
                        String result = html.replace("<head></head><body><pre style=\"word-wrap: break-word; white-space: pre-wrap;\">", "");
                        result = result.replace("</pre></body>", "");

                        System.out.println("Result json:" + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // Both "success" and "message" are required; if either is missing a
                            // JSONException is thrown and an error dialog is shown.
                            boolean success = jsonObject.getBoolean("success");
                            String message = jsonObject.getString("message");
                            if(success){
                                ModalDialog dialog = new ModalDialog(PaymentVerifyActivity.this);
                                // Not cancelable, so the user can leave only through OK, which
                                // closes the screen.
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.setModalType(ModalDialog.ModalType.POSITIVE)
                                        .setDescription(message)
                                        .setTitle("Başarılı")
                                        .setYesButtonText("Tamam");

                                dialog.setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        onBackPressed();
                                    }

                                    @Override
                                    public void cancelClicked() {

                                    }
                                });

                            }else{
                                ModalDialog dialog = new ModalDialog(PaymentVerifyActivity.this);
                                // Same rule as the success dialog: not cancelable, and OK ends in
                                // onBackPressed.
                                dialog.setCancelable(false);
                                dialog.show();
                                dialog.setModalType(ModalDialog.ModalType.ERROR)
                                        .setDescription(message)
                                        .setTitle("Hata")
                                        .setYesButtonText("Tamam");

                                dialog.setClickListener(new ModalDialog.ClickListener() {
                                    @Override
                                    public void okeyClicked() {
                                        onBackPressed();
                                    }

                                    @Override
                                    public void cancelClicked() {

                                    }
                                });
                                System.out.println("success:"+ success);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // Unlike the success and failure dialogs, this one stays cancelable
                            // and gets no click listener here, so it does not call onBackPressed.
                            ModalDialog dialog = new ModalDialog(PaymentVerifyActivity.this);
                            dialog.show();
                            dialog.setModalType(ModalDialog.ModalType.ERROR)
                                    .setDescription("Ödeme sonucu okunamadı.")
                                    .setTitle("Hata")
                                    .setYesButtonText("Tamam");
                        }
                    }
                    // Every MAGIC message is consumed, whether or not it held a result.
                    return true;
                }
                // Other console messages return false so WebChromeClient's default handling
                // applies to them.
                return false;
            }
        });

        // The initial page is loaded from the string itself, not a URL; the callback URL is
        // reached by navigating from that page. It goes in Base64, so a '#' or '%' in the page
        // can't cut or garble it.
        webView.loadData(Base64.encodeToString(htmlData.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP), "text/html; charset=utf-8", "base64");
        closeActivity = findViewById(R.id.closeImageView);
        closeActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1, then decodes all the bytes at
     * once as UTF-8, so a multi-byte character split across two chunks still decodes whole. The
     * stream is not closed here.
     */
    public String convertStreamToString(InputStream is) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int rc;
        while ((rc = is.read(buffer)) != -1) {
            baos.write(buffer, 0, rc);
        }
        return baos.toString("UTF-8");
    }

    public interface OnCompletedListener {
        void oncompleted(String string);
    }
}

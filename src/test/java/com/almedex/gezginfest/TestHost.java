package com.almedex.gezginfest;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.almedex.gezginfest.local.UserDefault;
import com.almedex.gezginfest.network.NetworkModule;
import com.almedex.gezginfest.network.ServiceBuilder;
import com.almedex.gezginfest.network.model.BranchModel;
import com.almedex.gezginfest.network.model.response.LoginResponse;
import com.almedex.gezginfest.ui.dialogs.ModalDialog;
import com.almedex.gezginfest.util.Constants;
import com.google.firebase.database.FirebaseDatabase;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.greenrobot.eventbus.EventBus;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Plays the host's part for tests and the start example: the backend stand-in on loopback, the
 * app pointed at it, and a main looper that is run while the app waits for answers.
 */
public final class TestHost {

    private static BackendServer server;
    private static int users;

    private TestHost() {
    }

    /** Starts the backend once per sandbox and points the app's Retrofit at it. */
    public static BackendServer server() throws IOException {
        if (server == null) {
            server = BackendServer.start();
            System.setProperty("gezginfest.baseUrl", server.baseUrl());
            // Retrofit answers on the main thread only when it sees the Android VM, as on a device.
            String vmName = System.getProperty("java.vm.name");
            System.setProperty("java.vm.name", "Dalvik");
            NetworkModule.getNetworkInstance().getRetrofitInstance();
            System.setProperty("java.vm.name", vmName);
        }
        return server;
    }

    /** Ends the session the previous test left behind: the stored user and its listeners. */
    public static void signOut() throws ReflectiveOperationException {
        // ButterKnife re-enables clicks from a main-looper task, which a test's end may have dropped.
        Field clicksEnabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicksEnabled.setAccessible(true);
        clicksEnabled.setBoolean(null, true);
        UserDefault.getInstance().setToken(null);
        UserDefault.getInstance().setWebToken(null);
        UserDefault.getInstance().setUserId(null);
        UserDefault.getInstance().setSelectedBranch(null);
        FirebaseDatabase.reset();
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A new user with an empty wallet, signed in as the SMS-code screen stores a session. */
    public static LoginResponse signInNewUser() throws IOException {
        users++;
        LoginResponse login = server().createUser("Test Kullanıcı " + users,
                String.format("+90555%07d", users), "test" + users + "@example.com");
        UserDefault.getInstance().setToken(login.token);
        UserDefault.getInstance().setWebToken(login.user.webToken);
        UserDefault.getInstance().setUserId("" + login.user.id);
        return login;
    }

    /** Stores the branch as the place selection screen does. */
    public static BranchModel selectBranch(int branchId) throws IOException {
        BranchModel branch = ServiceBuilder.getEndpoints().getBranchDetail(Constants.ClientId, branchId).execute().body().branchModel;
        UserDefault.getInstance().setSelectedBranch(branch);
        return branch;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("Timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until no request is queued or in flight and every answer has been handed to the app,
     * with the calls those answers start. A call posts its answer before it leaves the dispatcher.
     */
    public static void settle() {
        Dispatcher dispatcher = ((OkHttpClient) NetworkModule.getNetworkInstance().getRetrofitInstance().callFactory()).dispatcher();
        waitUntil(() -> dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Taps the view and runs the main looper, where ButterKnife re-arms its debounced clicks. */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the app to start an activity of the given class and returns its intent. */
    public static Intent started(Class<? extends Activity> activityClass) {
        ShadowApplication application = shadowOf(RuntimeEnvironment.getApplication());
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            Intent intent = application.getNextStartedActivity();
            while (intent != null && !activityClass.getName().equals(intent.getComponent().getClassName())) {
                intent = application.getNextStartedActivity();
            }
            started[0] = intent;
            return intent != null;
        });
        return started[0];
    }

    /** Waits for the app to start an activity of the given class, and starts it as Android would. */
    public static <T extends Activity> T next(Class<T> activityClass) {
        return Robolectric.buildActivity(activityClass, started(activityClass)).setup().get();
    }

    /** Waits for a ModalDialog to show and returns it. */
    public static ModalDialog modal() {
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof ModalDialog && ShadowDialog.getLatestDialog().isShowing());
        return (ModalDialog) ShadowDialog.getLatestDialog();
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Draws the activity's window into a PNG (needs NATIVE graphics mode). */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView().getRootView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}

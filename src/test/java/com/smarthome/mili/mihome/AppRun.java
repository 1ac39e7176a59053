package com.smarthome.mili.mihome;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pritatec.milink.https.util.StringUtils;
import com.pritatec.smartapp.main.app.ActivityLifecycleObserver;
import com.smarthome.mili.mihome.family.utils.SemaphoreUtils;
import com.smarthome.mili.mihome.publics.utils.DialogUtils;
import com.smarthome.mili.mihome.publics.utils.HelpUtils;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandin;

/** Test helper: the stand-in cloud, the app's start from its launcher intent, and waiting on the main looper. */
public final class AppRun {
    private static CloudStandin cloud;
    private static final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
    private static FileLock fileServerPort;

    private AppRun() {
    }

    /** One cloud stand-in for the whole run: the app's HTTP clients keep the address they were built with. */
    public static synchronized CloudStandin cloud() {
        if (cloud == null) {
            try {
                cloud = CloudStandin.start(0).useInApp();
                System.setProperty("milink.mqtt.host", "127.0.0.1");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
        return cloud;
    }

    /** Runs the main looper (and lets background threads work) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity the manifest's MAIN/LAUNCHER intent names, created and resumed by Robolectric. */
    public static Activity launch() throws Exception {
        cloud();
        // the phone plays the sound files the app opens (its call ring)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return open(intent);
    }

    /** Creates and resumes the activity an intent names, as the system would on startActivity. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            if (screens.isEmpty()) {
                // the test's first screen, as in a new process: an EventBus delivery from a background thread that the last
                // test's looper dropped no longer keeps the bus's main-thread poster waiting, so such events reach screens again
                ReflectionHelpers.setField(ReflectionHelpers.getField(EventBus.getDefault(), "mainThreadPoster"), "handlerActive", false);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            screens.add(controller);
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The controller of a screen this helper opened, to move it through its lifecycle. */
    public static ActivityController<? extends Activity> controller(Activity activity) {
        for (ActivityController<? extends Activity> controller : screens) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException("not opened by AppRun: " + activity);
    }

    /** Brings an open screen to the front with this intent, as the system does for a singleTask one: the screens above it close. */
    public static void front(Activity activity, Intent intent) {
        ActivityController<? extends Activity> target = controller(activity).pause();
        for (int i = screens.size() - 1; screens.get(i) != target; i--) {
            if (!screens.get(i).get().isDestroyed()) screens.get(i).pause().stop().destroy();
        }
        target.newIntent(intent).resume();
    }

    /** Closes every screen the test opened, newest first, as leaving the app would. */
    public static void closeAll() {
        for (int i = screens.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = screens.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        screens.clear();
        // statics outlive a test, while the next one gets a fresh Application as a new process would: the click release
        // and the task that gives back the Room tab's pull permit, queued on the old looper, are dropped with it, the
        // app's one prompt dialog stays in a field (leaving the app closes it; Robolectric keeps it showing), and the
        // activity observer stays registered on the old Application
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        DialogUtils.dismissNormalDialog();
        ReflectionHelpers.setStaticField(ActivityLifecycleObserver.class, "observer", null);
        ReflectionHelpers.setStaticField(SemaphoreUtils.class, "mInstance", null);
    }

    /** Taps a view as a person would: after the earlier tap's debounce and quick-click window have passed. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        ReflectionHelpers.setStaticField(HelpUtils.class, "lastClickTime", 0L);
        v.performClick();
    }

    /** A finger drags the pull layout's page down its whole height and lets go; waits until its header has opened. */
    public static void pull(View layout) {
        drag(layout, 10, layout.getHeight());
        await("the header pulled open", () -> layout.getScrollY() == 0);
    }

    /** A finger on the view moves from one height to another, 50 px a step, and lets go. */
    public static void drag(View v, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int y = fromY; y != toY; ) {
            y += Math.max(-50, Math.min(50, toY - y));
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - fromY), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(toY - fromY), MotionEvent.ACTION_UP, 100, toY, 0));
    }

    /** Opens the screen a row of this one starts, this one paused behind it as the system does. */
    public static Activity child(Activity parent, int row) {
        parent.findViewById(row).performClick();
        controller(parent).pause();
        return next(parent);
    }

    /** The child closes: the result it set goes back to the screen that started it, which comes to the front again. */
    public static void back(Activity parent, Activity child) {
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        controller(parent).resume();
    }

    /** Renames on the name screen that the parent's row opens, waits for the save and hands the result back. */
    public static void rename(Activity parent, int row, String name) {
        Activity rename = child(parent, row);
        ((TextView) rename.findViewById(R.id.et_modify_name_input)).setText(name);
        tap(rename.findViewById(R.id.tv_modify_name_save));
        await("the rename screen closed", rename::isFinishing);
        back(parent, rename);
    }

    /** Picks the named area on the area screen that the parent's row opens and hands the choice back. */
    public static void pickArea(Activity parent, int row, String area) {
        Activity areas = child(parent, row);
        await("the area listed", () -> find(laidOut(areas), area) != null);
        View item = find(areas.getWindow().getDecorView(), area);
        while (item.findViewById(R.id.item_areaSelect_content) == null) item = (View) item.getParent();
        item.findViewById(R.id.item_areaSelect_content).performClick();
        back(parent, areas);
    }

    /** Lays the screen out at a phone's size, so lists and grids make their rows. */
    public static View laidOut(Activity a) {
        return laidOut(a.getWindow().getDecorView());
    }

    public static View laidOut(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View unseen = unseen(root, 0, false);
        if (unseen != null) throw new AssertionError("a clickable view a person can't see or reach at 1080 x 1920: " + unseen);
        return root;
    }

    /**
     * The first visible clickable view, a list aside, under this one (its parent's top at y on the screen) that has a
     * side of 0, or lies below the screen with no scrolling parent to bring it up: a person can neither see nor tap it.
     */
    private static View unseen(View view, int y, boolean scrolls) {
        if (view.getVisibility() != View.VISIBLE) return null;
        int top = y + view.getTop();
        if (view.isClickable() && !(view instanceof AdapterView || view instanceof RecyclerView)
                && (view.getWidth() == 0 || view.getHeight() == 0 || !scrolls && top >= 1920)) return view;
        scrolls |= view instanceof ScrollView || view instanceof NestedScrollView || view instanceof AbsListView
                || view instanceof RecyclerView;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = unseen(((ViewGroup) view).getChildAt(i), top - view.getScrollY(), scrolls);
            if (v != null) return v;
        }
        return null;
    }

    /** The first visible view under this one that shows the text (or null). */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View v = find(((ViewGroup) view).getChildAt(i), text);
            if (v != null) return v;
        }
        return null;
    }

    /** The app's firmware file server has a fixed port (8080): test JVMs running side by side take turns, each holding it until it ends. */
    public static synchronized void holdFileServerPort() throws IOException {
        if (fileServerPort == null) {
            fileServerPort = FileChannel.open(Path.of(System.getProperty("java.io.tmpdir"), "mihome-file-server.lock"),
                    StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
        }
    }

    /** Agrees to the consent dialog that the first start shows. */
    public static void agree() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_btn_positive).performClick();
    }

    /** An account the cloud stand-in holds, as a registration through the app would leave it. */
    public static void account(String phone, String password) {
        if (cloud().userId(phone) <= 0) {
            cloud().seed("users", "{\"account\":\"" + phone + "\",\"password\":\""
                    + StringUtils.passwordMD5Super(phone, password)
                    + "\",\"nickname\":\"" + phone + "\",\"realname\":\"\",\"sex\":\"\",\"photo\":\"\"}");
        }
    }

    /** From the app's first start: consent, the guide's skip, then the login screen. */
    public static Activity toLogin() throws Exception {
        Activity welcome = launch();
        agree();
        Activity guide = next(welcome);
        guide.findViewById(R.id.tv_guid_page_skip).performClick();
        return next(guide);
    }

    /** Types the account and password on the login screen and taps log in. */
    public static void typeLogin(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.et_login_user)).setText(phone);
        ((TextView) login.findViewById(R.id.et_login_pwd)).setText(password);
        login.findViewById(R.id.tv_login_dl).performClick();
    }

    /** From the app's first start to the screen a login with this account opens. */
    public static Activity signIn(String phone, String password) throws Exception {
        account(phone, password);
        Activity login = toLogin();
        typeLogin(login, phone, password);
        return next(login);
    }

    /** Waits until the activity starts another one, then creates and resumes that one. */
    public static Activity next(Activity from) {
        Intent[] started = new Intent[1];
        await("a screen after " + from.getClass().getSimpleName(),
                () -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        return open(started[0]);
    }

    /** Types text on the input screen the activity opened for a result, saves it and hands the result back. */
    public static void type(Activity from, String text) {
        Intent ask = shadowOf(from).peekNextStartedActivity();
        Activity input = AppRun.next(from);
        ((TextView) input.findViewById(R.id.et_input_txt)).setText(text);
        input.findViewById(R.id.tv_input_save).performClick();
        shadowOf(from).receiveResult(ask, shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
    }

    /** The texts a person sees on the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts shown under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}

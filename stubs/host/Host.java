package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.barcode.BarCodeManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.calrivo.scangunapplication.utilies.APIClient;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import okhttp3.OkHttpClient;
import server.StandInServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * STAND-IN for the device around the app, inside Robolectric (the host): it starts the app's
 * launcher activity as the home screen would, registers the reader stand-in as the "barcode" system
 * service of each activity it builds, follows the activities the app starts, and acts as the
 * user's fingers. The stand-in server is started with it.
 */
public class Host {

    /** The device's reader, registered on each activity built after it is set. */
    public BarCodeManager reader = new BarCodeManager();
    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> tasks = new ArrayDeque<>();
    private final Deque<Intent> pending = new ArrayDeque<>();
    private Toast toastShown;

    public Host() throws Exception {
        StandInServer.start();
        network(true);
    }

    public Activity start() {
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    public Activity current() {
        return tasks.isEmpty() ? null : tasks.peek().get();
    }

    /** Lets the app's clock run, as a user waiting would. */
    public Activity waitFor(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
        return settle();
    }

    public Activity type(String id, String text) {
        ((TextView) find(id, 0)).setText(text);
        return settle();
    }

    /** Taps the index-th shown view with this id, or its nearest clickable parent. */
    public Activity tap(String id, int index) {
        View view = find(id, index);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        return settle();
    }

    public Activity tap(String id) {
        return tap(id, 0);
    }

    public Activity done(String id) {
        ((TextView) find(id, 0)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        return settle();
    }

    public Activity scan(String code) {
        reader.present(code);
        return settle();
    }

    public Activity back() {
        current().onBackPressed();
        return settle();
    }

    /** The pull-down gesture: the layout shows its spinner and calls its listener. */
    public Activity swipe() throws ReflectiveOperationException {
        SwipeRefreshLayout layout = (SwipeRefreshLayout) find("swipe_container", 0);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        return settle();
    }

    /** The device's networks, connected or not, each named by its type as a device names it. */
    public void network(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            ReflectionHelpers.setField(info, "mTypeName", ConnectivityManager.getNetworkTypeName(info.getType()));
            shadowOf(info).setConnectionStatus(connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        }
    }

    /** The dialog on top of the current activity, if one shows. */
    public Dialog dialog() {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context owner = shown.get(i).getContext();
            while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
                owner = ((ContextWrapper) owner).getBaseContext();
            }
            if (shown.get(i).isShowing() && owner == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** What the screen shows: the activity, its shown texts, the dialog on top and a new toast. */
    public String screen() {
        StringBuilder text = new StringBuilder("== " + (current() == null ? "(no activity)" : current().getClass().getSimpleName()) + " ==\n");
        if (current() != null) {
            texts(current().getWindow().getDecorView(), text, "  ");
        }
        if (dialog() != null) {
            texts(dialog().getWindow().getDecorView(), text.append("  dialog:\n"), "    ");
        }
        if (ShadowToast.getLatestToast() != toastShown) {
            toastShown = ShadowToast.getLatestToast();
            text.append("  toast: ").append(ShadowToast.getTextOfLatestToast()).append('\n');
        }
        return text.toString();
    }

    private static void texts(View root, StringBuilder out, String indent) {
        for (View view : shown(root, new ArrayList<View>())) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) + ": " : "";
                out.append(indent).append(id).append(((TextView) view).getText()).append('\n');
            }
        }
    }

    /** The shown views of a tree, in drawing order. */
    private static List<View> shown(View view, List<View> found) {
        if (view.isShown()) {
            found.add(view);
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                shown(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** A shown dialog takes every tap, as on a device; its buttons have the framework's ids. */
    private View find(String id, int index) {
        int resId = app.getResources().getIdentifier(id, "id", app.getPackageName());
        if (resId == 0) {
            resId = app.getResources().getIdentifier(id, "id", "android");
        }
        List<View> found = new ArrayList<>();
        for (View view : shown((dialog() != null ? dialog().getWindow() : current().getWindow()).getDecorView(), new ArrayList<View>())) {
            if (view.getId() == resId) {
                found.add(view);
            }
        }
        if (found.size() <= index) {
            throw new IllegalStateException("no shown view " + id + " #" + index + " on\n" + screen());
        }
        return found.get(index);
    }

    private void launch(Intent intent) {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // Outside the app, such as the network settings: the user comes straight back.
            System.out.println("(host: " + intent.getAction() + " opened and closed)");
            shadowOf(current()).receiveResult(intent, Activity.RESULT_CANCELED, null);
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!tasks.isEmpty()) {
                tasks.pop().pause().stop().destroy();
            }
        } else if (!tasks.isEmpty()) {
            tasks.peek().pause().stop();
        }
        try {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(Class.forName(component.getClassName()).asSubclass(Activity.class), intent);
            ((ShadowContextImpl) Shadow.extract(controller.get().getBaseContext())).setSystemService("barcode", reader);
            tasks.push(controller);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the app until it waits for the user: requests answered, activities started in turn and finished. */
    private Activity settle() {
        while (true) {
            idle();
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next); // the newest comes first
            }
            pending.addAll(started);
            if (!pending.isEmpty()) {
                launch(pending.poll());
            } else if (current() != null && current().isFinishing()) {
                tasks.pop().pause().stop().destroy();
                if (!tasks.isEmpty()) {
                    tasks.peek().restart().resume();
                }
            } else {
                return current();
            }
        }
    }

    private static void idle() {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        OkHttpClient http = (OkHttpClient) APIClient.getClient().callFactory();
        ThreadPoolExecutor background = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            main.idle();
            if (http.dispatcher().runningCallsCount() == 0 && background.getActiveCount() == 0
                    && background.getQueue().isEmpty() && main.isIdle()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new IllegalStateException("the app is still busy after 15 s");
            }
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}

// Stand-in for the Android device that hosts the app: under Robolectric it starts an activity as the
// launcher would, runs the main looper, and brings up each activity the app starts (or returns to the
// one below when the top one finishes), as the system's activity manager would. Used by StartApp (the
// README's start) and by the tests.
package standin.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

public class Host {
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    public Host() {
        // The device plays the app's bundled sounds (R.raw): each lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // A new process: FileProvider's cache of folders (static) starts empty, so its paths are this
        // run's data folder, not an earlier run's.
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts the launcher activity with the launcher's intent (MAIN / LAUNCHER). */
    public Activity launch(Class<? extends Activity> launcher) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setClassName(RuntimeEnvironment.getApplication(), launcher.getName());
        return start(intent);
    }

    /** Starts the activity an intent names, on top of the current one. */
    public Activity start(Intent intent) {
        Application app = RuntimeEnvironment.getApplication();
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                end(stack.remove(stack.size() - 1));
            }
        } else if (!stack.isEmpty()) {
            // As on a device, the activity below is paused before the new one starts; one that is
            // finishing is stopped and destroyed after it.
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (!below.get().isFinishing()) {
                below.pause().stop();
            } else if (below.get().isResumed()) {
                below.pause();
            }
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity class for " + intent, e);
        }
        intent.setPackage(app.getPackageName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        return controller.get();
    }

    /** The activity on top, or null when none is left. */
    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper for up to maxMs, following started and finished activities, until done says so. */
    public Activity settle(long maxMs, BooleanSupplier done) {
        long end = System.currentTimeMillis() + maxMs;
        while (System.currentTimeMillis() < end) {
            step();
            if (done != null && done.getAsBoolean()) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        step();
        return current();
    }

    /** Runs the main looper for ms milliseconds. */
    public Activity settle(long ms) {
        return settle(ms, null);
    }

    /** Runs the main looper until an activity of the given type is on top, or maxMs has passed. */
    public <T extends Activity> T waitFor(Class<T> type, long maxMs) {
        Activity a = settle(maxMs, () -> type.isInstance(current()));
        return type.isInstance(a) ? type.cast(a) : null;
    }

    /** One round: pending main-looper work, then started activities, then finished ones. */
    public void step() {
        shadowOf(Looper.getMainLooper()).idle();
        Application app = RuntimeEnvironment.getApplication();
        for (List<Intent> started = startedInOrder(app); !started.isEmpty(); started = startedInOrder(app)) {
            for (Intent next : started) {
                if (next.getComponent() == null) {
                    continue; // an implicit intent (browser, dialer, map): no activity of the app's
                }
                start(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            if (c.get().isFinishing()) {
                stack.remove(i);
                end(c);
                if (i == stack.size() && !stack.isEmpty()) {
                    stack.get(stack.size() - 1).restart().resume();
                }
            }
        }
    }

    /** The activities started since the last round, oldest first (Robolectric hands out the newest first). */
    private static List<Intent> startedInOrder(Application app) {
        List<Intent> started = new ArrayList<>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            started.add(0, next);
        }
        return started;
    }

    private static void end(ActivityController<? extends Activity> c) {
        try {
            if (c.get().isResumed()) {
                c.pause();
            }
            c.stop().destroy();
        } catch (RuntimeException e) {
            // already past that state
        }
    }

    /** The texts of the shown TextViews (buttons and fields included) of the top activity, top to bottom. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        Activity a = current();
        if (a != null) {
            collect(a.getWindow().getDecorView(), out);
        }
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    /** Draws the top activity's window into a PNG file. */
    public void screenshot(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        int w = Math.max(root.getWidth(), 1);
        int h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.AccessibilityAction;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfigurationKt;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/** Reads and works a Compose screen under Robolectric as a person would: its texts, a tap, typing, a picture. */
public final class ScreenProbe {
    private final Activity activity;
    private ActivityController<? extends Activity> controller;

    public ScreenProbe(Activity activity) {
        this.activity = activity;
    }

    /**
     * Starts the activity for intent and probes it. Frames come as the clock moves on (every 16 ms), so an endless
     * animation does not keep the looper busy; set before the activity draws its first frame.
     */
    public static ScreenProbe start(Class<? extends Activity> type, Intent intent) {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        ScreenProbe probe = new ScreenProbe(controller.get());
        probe.controller = controller;
        return probe;
    }

    /**
     * Ends the activity and lets its last frames run. Compose's frame dispatcher lives as long as the main thread, across
     * tests: a frame still pending when a test's looper is cleared would leave it waiting for that frame for good.
     */
    public void close() {
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        settle(5);
    }

    public Activity activity() {
        return activity;
    }

    /** Lets the screen and the app's background work run for a while; the main looper's clock moves on as it goes. */
    public void settle(int rounds) {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** Waits until a node shows the text (or description) that contains wanted; false if it never does. */
    public boolean waitFor(String wanted) {
        for (int i = 0; i < 150; i++) {
            settle(1);
            if (find(wanted) != null) {
                return true;
            }
        }
        return false;
    }

    /** Waits until no node shows the text (or description) that contains unwanted; false if one still does. */
    public boolean waitGone(String unwanted) {
        for (int i = 0; i < 150; i++) {
            settle(1);
            if (find(unwanted) == null) {
                return true;
            }
        }
        return false;
    }

    public List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            out.addAll(labels(node));
        }
        return out;
    }

    /** Taps the centre of the node showing wanted, with a real down and up. */
    public void tap(String wanted) {
        SemanticsNode node = find(wanted);
        if (node == null) {
            throw new AssertionError("nothing shows \"" + wanted + "\": " + texts());
        }
        Rect bounds = node.getBoundsInRoot();
        float x = (bounds.getLeft() + bounds.getRight()) / 2, y = (bounds.getTop() + bounds.getBottom()) / 2;
        View view = (View) root();
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(5);
    }

    /** Types into the text field whose label or placeholder contains field. */
    @SuppressWarnings("unchecked")
    public void type(String field, String text) {
        for (SemanticsNode node : nodes()) {
            AccessibilityAction<Function1<AnnotatedString, Boolean>> setText =
                    SemanticsConfigurationKt.getOrNull(node.getConfig(), SemanticsActions.INSTANCE.getSetText());
            if (setText != null && String.join(" ", labels(node)).contains(field)) {
                setText.getAction().invoke(new AnnotatedString(text, java.util.List.of()));
                settle(5);
                return;
            }
        }
        throw new AssertionError("no field \"" + field + "\": " + texts());
    }

    public File png(String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(decor.getWidth(), 1), Math.max(decor.getHeight(), 1), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The first node showing exactly wanted, else the first whose text contains it. */
    private SemanticsNode find(String wanted) {
        SemanticsNode partial = null;
        for (SemanticsNode node : nodes()) {
            for (String label : labels(node)) {
                if (label.equals(wanted)) {
                    return node;
                }
                if (partial == null && label.contains(wanted)) {
                    partial = node;
                }
            }
        }
        return partial;
    }

    private List<SemanticsNode> nodes() {
        ViewRootForTest root = root();
        if (root == null) {
            return List.of();
        }
        // Lays out what changed and brings the semantics tree up to date, as the Compose test rule does before it reads it.
        root.measureAndLayoutForTest();
        root.updateSemanticsForTest();
        return SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true);
    }

    private static List<String> labels(SemanticsNode node) {
        List<String> out = new ArrayList<>();
        for (Object key : new Object[]{SemanticsProperties.INSTANCE.getText(), SemanticsProperties.INSTANCE.getContentDescription(),
                SemanticsProperties.INSTANCE.getEditableText()}) {
            Object value = SemanticsConfigurationKt.getOrNull(node.getConfig(), (androidx.compose.ui.semantics.SemanticsPropertyKey) key);
            if (value instanceof List) {
                for (Object t : (List<?>) value) {
                    out.add(t.toString());
                }
            } else if (value != null) {
                out.add(value.toString());
            }
        }
        return out;
    }

    private ViewRootForTest root() {
        return find(activity.getWindow().getDecorView());
    }

    private static ViewRootForTest find(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewRootForTest found = find(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

package com.bridelor.univcube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (see README): launches the app from its launcher activity inside
 * Robolectric, lets it run, and after each step prints what the screen shows (the activity, its
 * visible texts and those of a dialog over it) and writes a PNG of it under target/screens/. Steps, separated by ";", come
 * from -Dstart.steps: "wait SECONDS", "click ID", "type ID TEXT" (TEXT "{sms:PHONE}" is the code the
 * stand-in backend sent to PHONE), "page ID INDEX" (ViewPager page), "back".
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    private final List<ActivityController<?>> stack = new ArrayList<>();
    private int shot;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        String steps = System.getProperty("start.steps", "wait 2;page vp_splash 2");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            String[] w = step.split(" ", 3);
            Activity a = current();
            switch (w[0]) {
                case "wait":
                    run(Double.parseDouble(w[1]));
                    break;
                case "click":
                    find(a, w[1]).performClick();
                    break;
                case "type":
                    // "{sms:PHONE}" stands for the code the stand-in backend last sent to PHONE
                    String text = w[2].startsWith("{sms:") ? SERVER.lastSmsCode(w[2].substring(5, w[2].length() - 1)) : w[2];
                    ((EditText) find(a, w[1])).setText(text);
                    break;
                case "page":
                    ((ViewPager) find(a, w[1])).setCurrentItem(Integer.parseInt(w[2]), false);
                    break;
                case "back":
                    a.onBackPressed();
                    break;
                default:
                    throw new IllegalArgumentException("unknown step: " + step);
            }
            run(0.5);
            show(step);
        }
    }

    /** Lets the app run for this many seconds of main-looper time. */
    private void run(double seconds) throws Exception {
        for (int i = 0; i < seconds * 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30); // lets replies from the io threads arrive
            follow();
        }
    }

    private void launch(Intent intent) throws Exception {
        if (intent.getComponent() == null) {
            // a system screen (a permission request, the dialer) is not part of the app
            System.out.println("   (system screen not opened: " + intent.getAction() + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.add(Robolectric.buildActivity(type, intent).setup());
    }

    /** Opens the activities the app started, and drops the ones it finished. */
    private void follow() throws Exception {
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            launch(next);
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            if (stack.get(i).get().isFinishing() && stack.size() > 1) {
                stack.remove(i).pause().stop().destroy();
            }
        }
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    private static View find(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View found = find(activity.getWindow().getDecorView(), id);
        if (found == null) {
            throw new IllegalArgumentException("no visible view " + idName + " in " + activity.getLocalClassName());
        }
        return found;
    }

    private static View find(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void show(String step) throws Exception {
        Activity activity = current();
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("== after '" + step + "': " + activity.getLocalClassName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            collectTexts(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + dialogTexts);
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            System.out.println("   last toast: " + toast);
        }
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File png = new File(dir, String.format("%02d-%s.png", shot++, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen: " + png.getPath());
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText) {
                text = ((EditText) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}

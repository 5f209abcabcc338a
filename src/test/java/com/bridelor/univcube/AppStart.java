package com.bridelor.univcube;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bridelor.univcube.detail.Pictures;
import com.bridelor.univcube.detail.imageselector.HFImageSelectorTest;
import com.bridelor.univcube.webview.IWebViewJSFunction;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * The start command (see README): launches the app from its launcher activity inside
 * Robolectric, lets it run, and after each step prints what the screen shows (the activity, its
 * visible texts, those of the dialogs and popups over it and the address each web view last
 * loaded) and writes a PNG of it under target/screens/. Steps, separated by ";", come from
 * -Dstart.steps: "wait SECONDS", "click ID" (or a visible TEXT where no id has that name),
 * "type ID TEXT" (TEXT "{sms:PHONE}" is the code the stand-in backend sent to PHONE),
 * "page ID INDEX" (ViewPager page), "item ID N" (the row at adapter position N of that list or
 * grid, or of the first one inside it), "back", "grant PERMISSION ..." (the user allows them),
 * "photos N" (N pictures in the gallery), "js TYPE [PARAMS]" and "title NAME" (what a web page calls
 * on APP_NATIVE), "launch" (the user opens the app again from its launcher icon). Like a device, it
 * pauses and stops the activity below a new one and restarts and resumes it when it is on top again,
 * hands an activity's result to the one that asked for it, runs the services the app starts, and
 * runs finish() on back where the activity is not the task root.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = AppStart.ShadowBackActivity.class)
public class AppStart extends AppTestBase {

    /** On a device, back on an activity that is not the task root runs its own finish(). */
    @Implements(Activity.class)
    public static class ShadowBackActivity extends ShadowActivity {
        @Implementation
        @Override
        protected void onBackPressed() {
            if (realActivity.isTaskRoot()) {
                super.onBackPressed();
            } else {
                realActivity.finish();
            }
        }
    }

    /** The activity that asked for another's result, and the intent it asked with. */
    private record Request(Activity requester, Intent intent) {
    }

    private final List<ActivityController<?>> stack = new ArrayList<>();
    private final Map<Activity, Request> requests = new HashMap<>();
    private final Set<ActivityController<?>> stopped = new HashSet<>();
    private ShadowActivity.PermissionsRequest answered;
    private int shot, services;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        launch(launcher);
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
                    find(w[1]).performClick();
                    break;
                case "type":
                    // "{sms:PHONE}" stands for the code the stand-in backend last sent to PHONE
                    String text = w[2].startsWith("{sms:") ? SERVER.lastSmsCode(w[2].substring(5, w[2].length() - 1)) : w[2];
                    ((EditText) find(w[1])).setText(text);
                    break;
                case "page":
                    ((ViewPager) find(w[1])).setCurrentItem(Integer.parseInt(w[2]), false);
                    break;
                case "item":
                    item(find(find(w[1]), v -> v instanceof RecyclerView || v instanceof AdapterView), Integer.parseInt(w[2]));
                    break;
                case "back":
                    a.onBackPressed();
                    break;
                case "launch":
                    launch(launcher);
                    break;
                case "grant":
                    grant(a, step.substring(6).trim().split(" +"));
                    break;
                case "photos":
                    HFImageSelectorTest.FakeMediaStore gallery = Robolectric.setupContentProvider(HFImageSelectorTest.FakeMediaStore.class, "media");
                    for (int i = 0; i < Integer.parseInt(w[1]); i++) {
                        gallery.pictures.add(Pictures.png(40 + 10 * i, 30));
                    }
                    break;
                case "js":
                case "title":
                    IWebViewJSFunction page = (IWebViewJSFunction) shadowOf((WebView) find("web view", v -> v instanceof WebView)).getJavascriptInterface("APP_NATIVE");
                    if (w[0].equals("title")) {
                        page.setTitle(step.substring(6));
                    } else if (w.length > 2) {
                        page.openPage(w[1], w[2]);
                    } else {
                        page.openPage(w[1]);
                    }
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
            // a system screen (a permission request, the dialer, the installer) is not part of the app
            System.out.println("   (system screen not opened: " + intent.getAction() + (intent.getType() != null ? " " + intent.getType() : "") + ")");
            return;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        shadowOf(controller.get()).setIsTaskRoot(stack.stream().allMatch(opened -> opened.get().isFinishing()));
        ActivityController<?> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null && !stopped.contains(below)) {
            below.pause();
        }
        stack.add(controller.setup());
        if (below != null && stopped.add(below)) {
            below.stop();
        }
    }

    /**
     * Opens the activities the app started, in the order it started them, closes the finished ones,
     * hands the result of each to the activity that asked for it, restarts and resumes the activity
     * on top again, and runs the services the app started.
     */
    private void follow() throws Exception {
        List<ShadowActivity.IntentForResult> started = new ArrayList<>();
        for (ShadowActivity.IntentForResult next; (next = shadowOf(current()).getNextStartedActivityForResult()) != null; ) {
            started.add(0, next);
        }
        for (ShadowActivity.IntentForResult next : started) {
            Activity requester = current();
            launch(next.intent);
            if (next.requestCode >= 0 && current() != requester) {
                requests.put(current(), new Request(requester, next.intent));
            }
        }
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity.isFinishing() && stack.size() > 1) {
                ActivityController<?> closed = stack.remove(i);
                (stopped.remove(closed) ? closed : closed.pause().stop()).destroy();
                Request request = requests.remove(activity);
                if (request != null && !request.requester().isDestroyed()) {
                    shadowOf(request.requester()).receiveResult(request.intent(), shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
                }
            }
        }
        if (stopped.remove(stack.get(stack.size() - 1))) {
            stack.get(stack.size() - 1).restart().resume();
        }
        for (Intent service; (service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Class<? extends Service> type = Class.forName(service.getComponent().getClassName()).asSubclass(Service.class);
            Robolectric.buildService(type, service).create().startCommand(0, ++services);
            System.out.println("   (service run: " + type.getSimpleName() + ")");
        }
    }

    /** Grants the permissions, and answers the activity's request as a tap on "Allow" would. */
    private void grant(Activity activity, String[] names) {
        for (int i = 0; i < names.length; i++) {
            names[i] = names[i].contains(".") ? names[i] : "android.permission." + names[i];
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = activity.checkSelfPermission(request.requestedPermissions[i]);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    /** Taps the row at this adapter position of a list or grid. */
    private void item(View list, int position) throws Exception {
        if (list instanceof AdapterView) {
            AdapterView<?> rows = (AdapterView<?>) list;
            rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
            return;
        }
        RecyclerView rows = (RecyclerView) list;
        rows.scrollToPosition(position);
        run(0.1);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private Activity current() {
        return stack.get(stack.size() - 1).get();
    }

    /** The windows of the dialogs and popups over the current activity, topmost first, then its own. */
    private List<View> windows() {
        List<View> all = WindowManagerGlobal.getInstance().getWindowViews(), windows = new ArrayList<>();
        View decor = current().getWindow().getDecorView();
        for (int i = all.size() - 1; i >= 0 && all.get(i) != decor; i--) {
            if (all.get(i).isShown()) {
                windows.add(all.get(i));
            }
        }
        windows.add(decor);
        return windows;
    }

    /** The visible view with this id (or, where no id has that name, this text), topmost window first. */
    private View find(String name) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return find(name, id != 0 ? v -> v.getId() == id : v -> v instanceof TextView && name.contentEquals(((TextView) v).getText()));
    }

    private View find(String name, Predicate<View> match) {
        for (View window : windows()) {
            View found = find(window, match);
            if (found != null) {
                return found;
            }
        }
        throw new IllegalArgumentException("no visible " + name + " in " + current().getLocalClassName());
    }

    private static View find(View view, Predicate<View> match) {
        if (!view.isShown()) {
            return null;
        }
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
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
        List<String> texts = new ArrayList<>(), pages = new ArrayList<>();
        collectTexts(root, texts, pages);
        System.out.println("== after '" + step + "': " + activity.getLocalClassName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + texts);
        for (View window : windows()) {
            if (window != root) {
                List<String> dialogTexts = new ArrayList<>();
                collectTexts(window, dialogTexts, pages);
                System.out.println("   dialog: " + dialogTexts);
            }
        }
        if (!pages.isEmpty()) {
            System.out.println("   web pages: " + pages);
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

    private static void collectTexts(View view, List<String> texts, List<String> pages) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof WebView) {
            pages.add(shadowOf((WebView) view).getLastLoadedUrl());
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
                collectTexts(((ViewGroup) view).getChildAt(i), texts, pages);
            }
        }
    }
}

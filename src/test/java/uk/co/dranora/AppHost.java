package uk.co.dranora;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: starts the app the way Android does (the launcher activity of
 * the manifest), drives the main looper while background work runs, and reads the screen.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Calls the stand-in server's admin path (e.g. "advance/{orderUid}"), answering its body. */
    public static String admin(String path) throws IOException {
        java.net.HttpURLConnection connection = (java.net.HttpURLConnection)
                new java.net.URL(System.getProperty("app.baseUrl") + "_admin/" + path).openConnection();
        connection.setRequestMethod("POST");
        try (java.io.InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Launches the manifest's launcher activity and lets it settle for {@code millis}. */
    public static Activity launch(long millis) throws ClassNotFoundException, IOException {
        org.greenrobot.eventbus.EventBus.getDefault().removeAllStickyEvents(); // a new process keeps none
        android.content.Context context = RuntimeEnvironment.getApplication();
        online();
        // the user has answered delivery or pickup before, which is asked once (HomeTest asks it)
        context.getSharedPreferences("dravirel_preferences", 0).edit().putBoolean("hasSelectedOrderProcess", true).commit();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, intent).setup();
        settle(millis);
        return controller.get();
    }

    /** Recreates {@code activity} as a rotation does (state saved, a new one built from it), lets it settle and answers the new one. */
    public static Activity recreate(Activity activity) {
        activity.recreate();
        settle(2000);
        Activity again = org.robolectric.util.ReflectionHelpers.<ActivityController<?>>getField(shadowOf(activity), "controller").get();
        if (again == activity || again.isFinishing()) throw new AssertionError("the activity did not come back");
        return again;
    }

    /** The simple class names of the dialog fragments (sheets, dialogs) {@code activity} holds, at any depth. */
    public static java.util.List<String> dialogs(Activity activity) {
        java.util.List<String> names = new java.util.ArrayList<>();
        java.util.ArrayDeque<androidx.fragment.app.FragmentManager> managers = new java.util.ArrayDeque<>();
        managers.add(((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager());
        while (!managers.isEmpty()) {
            for (androidx.fragment.app.Fragment f : managers.poll().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment) names.add(f.getClass().getSimpleName());
                managers.add(f.getChildFragmentManager());
            }
        }
        return names;
    }

    /** Gives the default network the internet capability, as a connected phone's has. */
    static void online() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /** Runs the main looper for about {@code millis} of real time, so network and timers proceed. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    /** The view tree of {@code root}: class, id, visibility, text and place in its window of each view, one per line. */
    public static String dump(View root) {
        StringBuilder out = new StringBuilder();
        dump(root, "", out);
        return out.toString();
    }

    private static void dump(View view, String indent, StringBuilder out) {
        out.append(indent).append(name(view));
        if (view.getVisibility() != View.VISIBLE) {
            out.append(view.getVisibility() == View.GONE ? " (gone)" : " (invisible)");
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view.getVisibility() == View.VISIBLE) {
            out.append(' ').append(box(view.getRootView(), view).toShortString());
        }
        out.append('\n');
        if (view instanceof ViewGroup && view.getVisibility() != View.GONE) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    /**
     * The faults a user meets on the screen under {@code root} (its window's root view), one per
     * line: a shown control or text that is 0 px, off the screen (outside any scrolling parent), or
     * covered by another control where a touch lands.
     */
    public static String faults(View root) {
        StringBuilder out = new StringBuilder();
        check(root, root, out);
        return out.toString();
    }

    private static void check(View root, View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE || view.getAlpha() == 0f) return;
        boolean control = view.isClickable() && view.hasOnClickListeners();
        boolean text = view instanceof TextView && ((TextView) view).getText().toString().trim().length() > 0;
        if (control || text) {
            android.graphics.Rect box = shown(root, view);
            String name = name(view);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                out.append(name).append(": 0 px (").append(view.getWidth()).append('x').append(view.getHeight()).append(")\n");
            } else if (scroller(view) == null && !new android.graphics.Rect(0, 0, root.getWidth(), root.getHeight()).contains(box)) {
                out.append(name).append(": off the screen at ").append(box(root, view).toShortString()).append('\n');
            } else if (control && !box.isEmpty()) {
                View hit = hit(root, root, box.centerX(), box.centerY());
                if (hit != null && hit != view && !isInside(hit, view)) out.append(name).append(": a touch lands on ").append(name(hit)).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) check(root, group.getChildAt(i), out);
        }
    }

    /** The part of {@code view} that shows: within the screen and within the scrolling parents that clip it. */
    private static android.graphics.Rect shown(View root, View view) {
        android.graphics.Rect box = box(root, view);
        if (!box.intersect(0, 0, root.getWidth(), root.getHeight())) return new android.graphics.Rect();
        for (View parent = scroller(view); parent != null; parent = scroller(parent)) {
            if (!box.intersect(box(root, parent))) return new android.graphics.Rect();
        }
        return box;
    }

    private static String name(View view) {
        String id = view.getClass().getSimpleName();
        if (view.getId() != View.NO_ID) {
            try {
                id += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException ignored) {
                id += " #" + view.getId();
            }
        }
        return id;
    }

    /** Where {@code view} lies in the window of {@code root}. */
    private static android.graphics.Rect box(View root, View view) {
        int[] at = new int[2];
        int[] origin = new int[2];
        view.getLocationInWindow(at);
        root.getLocationInWindow(origin);
        int x = at[0] - origin[0], y = at[1] - origin[1];
        return new android.graphics.Rect(x, y, x + view.getWidth(), y + view.getHeight());
    }

    /** The nearest parent of {@code view} that scrolls it, or null. */
    private static View scroller(View view) {
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof android.widget.ScrollView || p instanceof android.widget.HorizontalScrollView
                    || p instanceof androidx.core.widget.NestedScrollView || p instanceof androidx.recyclerview.widget.RecyclerView
                    || p instanceof androidx.viewpager.widget.ViewPager || p instanceof android.widget.AbsListView) return (View) p;
        }
        return null;
    }

    private static boolean isInside(View view, View group) {
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p == group) return true;
        }
        return false;
    }

    /** The view a touch at (x, y) of the window reaches: the topmost shown clickable one, as a ViewGroup hands touches on. */
    private static View hit(View root, View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !box(root, view).contains(x, y)) return null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            java.util.List<View> order = new java.util.ArrayList<>();
            for (int i = 0; i < group.getChildCount(); i++) order.add(group.getChildAt(i));
            java.util.Collections.sort(order, (a, b) -> Float.compare(a.getZ(), b.getZ()));
            for (int i = order.size() - 1; i >= 0; i--) {
                View found = hit(root, order.get(i), x, y);
                if (found != null) return found;
            }
        }
        return view.isClickable() ? view : null;
    }

    /**
     * Touches {@code view} where it shows, as a finger does: scrolls it into sight, then sends the
     * down and up to its window at its centre and lets the app settle. Fails when the view is
     * 0 px, off the screen, or the touch would land on another control.
     */
    public static void touch(View view, long millis) {
        View root = view.getRootView();
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        if (view.getWidth() == 0 || view.getHeight() == 0 || !view.isShown()) {
            throw new AssertionError(name(view) + " can't be touched: " + view.getWidth() + "x" + view.getHeight() + (view.isShown() ? "" : ", not shown"));
        }
        android.graphics.Rect seen = shown(root, view);
        if (seen.isEmpty()) {
            throw new AssertionError(name(view) + " is off the screen at " + box(root, view).toShortString());
        }
        View hit = hit(root, root, seen.centerX(), seen.centerY());
        if (hit != view && (hit == null || !isInside(hit, view))) {
            throw new AssertionError("a touch on " + name(view) + " lands on " + (hit == null ? "nothing" : name(hit)));
        }
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, seen.centerX(), seen.centerY(), 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, seen.centerX(), seen.centerY(), 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        settle(millis);
    }

    /** Draws {@code root} into a PNG file (Robolectric's native graphics). */
    public static File screenshot(View root, File file) throws IOException {
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The topmost visible view of the current activity. */
    public static View screen(Activity activity) {
        return activity.getWindow().getDecorView().getRootView();
    }

    /**
     * Signs in from the start with the app's own phone screens: splash, Login, the phone button,
     * the number, the code; answers the AuthActivity (which has started MainActivity when the
     * credibility check let the user in).
     */
    public static Activity signIn(String phone) throws Exception {
        admin("otpLogin/1");
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
            Activity auth = launch(3000);
            auth.findViewById(R.id.loginButton).performClick();
            settle(1000);
            auth.findViewById(R.id.phoneBtn).performClick();
            settle(1000);
            ((TextView) auth.findViewById(R.id.phoneTie)).setText(phone);
            auth.findViewById(R.id.verifyPhoneBtn).performClick();
            settle(1500);
            ((TextView) auth.findViewById(R.id.otpTie)).setText("123456");
            auth.findViewById(R.id.verifyOtpBtn).performClick();
            settle(3000);
            android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (sheet != null && sheet.isShowing() && sheet.findViewById(R.id.nameField) != null) {
                // a new user: the credibility check asks for the missing details first
                ((TextView) sheet.findViewById(R.id.nameField)).setText("Test User");
                ((TextView) sheet.findViewById(R.id.emailField)).setText("user@example.test");
                sheet.findViewById(R.id.checkbox).performClick();
                sheet.findViewById(R.id.confirmButton).performClick();
                settle(3000);
            }
            return auth;
        } finally {
            admin("otpLogin/0");
        }
    }

    /**
     * Signs {@code phone} in and opens the main screen the sign-in started, letting it load for
     * {@code millis}. With {@code locationOff} the device's location services are off: home asks
     * to turn them on, the user declines and the market loads.
     */
    public static ActivityController<com.dravirel.module.MainActivity> signInToMain(String phone, boolean locationOff, long millis) throws Exception {
        Intent next = shadowOf(signIn(phone)).getNextStartedActivity();
        if (locationOff) {
            shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE)).setLocationEnabled(false);
        }
        ActivityController<com.dravirel.module.MainActivity> main = Robolectric.buildActivity(com.dravirel.module.MainActivity.class, next).setup();
        settle(millis);
        if (locationOff) {
            android.app.Dialog ask = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            if (ask != null && ask.isShowing() && ask.findViewById(R.id.cancelButton) != null) ask.findViewById(R.id.cancelButton).performClick();
            settle(3000);
        }
        return main;
    }
}

package com.nt.qsdp.business.app;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Finding and tapping the views of a screen as a user sees them, shared by the job tests. */
final class Views {
    private Views() {
    }

    /** A tap, then the main looper idles (ButterKnife ignores a second click until it has). */
    static void click(View view) {
        view.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown views of that id under root, in layout order. */
    static List<View> views(View root, int id) {
        List<View> found = new ArrayList<>();
        if (root == null || !root.isShown()) {
            return found;
        }
        if (root.getId() == id) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return found;
    }

    static List<String> texts(View root, int id) {
        List<String> texts = new ArrayList<>();
        for (View view : views(root, id)) {
            texts.add(((TextView) view).getText().toString());
        }
        return texts;
    }

    static View byText(View root, int id, String text) {
        for (View view : views(root, id)) {
            if (((TextView) view).getText().toString().equals(text)) {
                return view;
            }
        }
        return null;
    }

    static View byTag(View root, int id, Object tag) {
        for (View view : views(root, id)) {
            if (tag.equals(view.getTag())) {
                return view;
            }
        }
        return null;
    }

    /** Waits for the list row view with that id whose tag is, or holds the id of, the value. */
    static View waitFor(ViewGroup list, int id, String tag) throws Exception {
        View[] found = new View[1];
        assertTrue("no row " + tag, TestServer.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View view = list.getChildAt(i).findViewById(id);
                Object value = view == null ? null : view.getTag();
                if (value != null && (tag.equals(String.valueOf(value)) || tag.equals(idOf(value)))) {
                    found[0] = view;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    /** The id of a bean (getId), or null. */
    private static String idOf(Object bean) {
        try {
            return String.valueOf(bean.getClass().getMethod("getId").invoke(bean));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}

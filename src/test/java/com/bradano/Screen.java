/*
 * Static helpers shared by the Robolectric tests, holding no state of their own: one seeds Word
 * rows through LitePal, several push Robolectric's paused main looper forward in simulated time,
 * and the rest read what a laid-out view tree shows. The looper helpers must run on the test
 * thread.
 */
package com.bradano;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.model.Word;

import com.squareup.picasso.PicassoProvider;

import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: words put in the database, the main looper run, the texts that a view shows. */
final class Screen {
    private Screen() {
    }

    /** Saves a word of the given exam columns (for example "cet4_index"), with a meaning. */
    static Word word(String text, String mean, String... levels) {
        Word word = new Word();
        word.word = text;
        // means is a JSON object from part of speech to meaning, so word("apple", "fruit") stores
        // {"noun":"fruit"} as its only entry.
        word.means = "{\"noun\":\"" + mean + "\"}";
        for (String level : levels) {
            try {
                // Each level must name a public field of Word. A name that Word lacks is rethrown
                // as IllegalArgumentException carrying that name.
                Word.class.getField(level).setInt(word, 1);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(level, e);
            }
        }
        LitePal.saveAll(Arrays.asList(word));
        return word;
    }

    /**
     * Does the host's part that Robolectric leaves out: starts Picasso's provider, as a phone starts the
     * providers of the app's libraries, and makes the pronunciation host one that never answers.
     */
    static void host() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Robolectric's media player takes a preparation delay of -1 as preparation that never
        // completes, so no pronunciation ever starts.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(0, -1));
    }

    /** Draws the screen frame by frame for a second, as a phone does, so that animations driven by drawing run. */
    static void frames(View screen) {
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            // 60 steps of 16 ms make 960 ms of simulated time, and each draw follows the messages
            // and frame callbacks that fall due in its step.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            screen.draw(canvas);
        }
    }

    /** Runs the main looper, frames included. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Runs the main looper until the condition holds, waiting for background threads; fails after 20 s. */
    static void await(BooleanSupplier condition) {
        // This is wall-clock time, not the simulated time that idle advances, because the
        // background threads being waited on run in real time.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            try {
                // Gives those threads 50 ms of real time between rounds.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts of the views with this id in every row that the list lays out. */
    static List<String> texts(RecyclerView list, int id) {
        // A 480x4000 px area lets the list bind every row that fits in that height. Rows past 4000
        // px are not laid out and are missing from the result.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            // Rows with no view of this id add nothing.
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Binds a row to another position, as the list does when it reuses a row that scrolled away. */
    @SuppressWarnings("unchecked")
    static void rebind(RecyclerView list, RecyclerView.ViewHolder row, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(row, position);
    }

    /** The first view of this type under the root. */
    static <T extends View> T first(View root, Class<T> type) {
        // The search is depth-first: the root comes before its children, and children go in index
        // order, so a match in an earlier child's subtree wins. The result is null when nothing
        // matches.
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = first(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether some visible TextView under the view shows exactly this text. */
    static boolean shows(View view, String text) {
        // An INVISIBLE or GONE view ends the search for its whole subtree, even where a child is
        // itself VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return false;
        // This is an exact comparison of the plain text, so case and spaces count but styling does
        // not.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}

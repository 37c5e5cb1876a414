/*
 * A main method that runs the Launch test through JUnit, prints each failure's trace and exits 0
 * only when the test passed. Both launches share one Robolectric application and its database, so
 * the second LoadingActivity finds the words that the first one stored. Robolectric starts no
 * activity by itself, so the intent that the second launch asks for is taken and built into a
 * MainActivity by hand.
 */
package com.bradano;

import static com.bradano.Screen.await;
import static com.bradano.Screen.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.bradano.model.Word;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Runs the app as a phone would, under Robolectric (the README's start command): the launcher twice, a first
 * launch that imports the data and a later one that opens the main screen, each leaving a PNG of the screen
 * under target/. The host's part only: it starts the activities that the app asks for.
 */
public class Start {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics make Canvas paint real pixels, which the screenshots need; under
     * Robolectric's legacy graphics, drawing paints no real pixels.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Launch {
        @Test
        public void launchTwice() throws IOException {
            Screen.host();
            // A -Dserver property replaces the app's server. Without one, the current server is
            // set back unchanged.
            App500.setServer(System.getProperty("server", App500.getServer()));

            Activity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            View begin = loading.findViewById(R.id.beginButton);
            // Waits up to 20 s of real time for the background work to reveal the button.
            await(() -> begin.getVisibility() == View.VISIBLE);
            System.out.println("First launch: " + ((TextView) loading.findViewById(R.id.loadingMsg)).getText()
                    + ", " + LitePal.count(Word.class) + " words");
            screenshot(loading, "target/first-launch.png");
            begin.performClick();
            // Lets the click's effects run before the second screenshot.
            idle();
            screenshot(loading, "target/first-launch-exam-type.png");

            Activity second = Robolectric.buildActivity(LoadingActivity.class).setup().get();
            Intent next = shadowOf(second).getNextStartedActivity();
            Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
            idle();
            System.out.println("Second launch: " + main.getClass().getSimpleName());
            screenshot(main, "target/second-launch.png");
        }

        private static void screenshot(Activity activity, String file) throws IOException {
            View screen = activity.getWindow().getDecorView();
            // Uses the decor view's laid-out size. A width or height of 0 would make createBitmap
            // throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 is ignored.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen: " + file);
        }
    }
}

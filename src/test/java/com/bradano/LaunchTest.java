/*
 * Drives LoadingActivity through Robolectric on an empty database and on one that already holds a
 * word. On first start, firstStart waits until the begin button is visible, which happens after
 * the import of the bundled words and roots ends in success or in failure. The label of that
 * button then either leads to the exam type list or retries the import. Picking an exam type
 * stores it in App500 and starts MainActivity, whose list is then built for that level.
 */
package com.bradano;

import static com.bradano.Screen.await;
import static com.bradano.Screen.idle;
import static com.bradano.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.model.Root;
import com.bradano.model.Word;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Starting from the launcher: the first-run import, the exam type, the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /** Starts the launcher and waits for the import to end. */
    private LoadingActivity firstStart() {
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Button begin = activity.findViewById(R.id.beginButton);
        // The button becomes visible on success and on failure alike; the tests tell the two apart
        // by its label.
        await(() -> begin.getVisibility() == View.VISIBLE);
        return activity;
    }

    private static String text(LoadingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartImportsTheBundledWordsAndRoots() {
        LoadingActivity activity = firstStart();
        assertEquals(activity.getString(R.string.loading_sucess), text(activity, R.id.loadingMsg));
        assertEquals(activity.getString(R.string.begin), text(activity, R.id.beginButton));
        // The bundled assets hold 36 words and 4 roots.
        assertEquals(36, LitePal.count(Word.class));
        assertEquals(4, LitePal.count(Root.class));
        assertEquals("拿，运", LitePal.where("root = ?", "port").find(Root.class).get(0).mean);
    }

    @Test
    public void aFailedImportOffersARetryThatImportsAgain() throws IOException {
        // A corrupt copy left in the cache is taken for the asset.
        try (FileOutputStream out = new FileOutputStream(new File(App500.getContext().getCacheDir(), "roots.json"))) {
            out.write("{ not json at all".getBytes());
        }
        LoadingActivity activity = firstStart();
        assertEquals(activity.getString(R.string.loading_fail), text(activity, R.id.loadingMsg));
        assertEquals(activity.getString(R.string.loading_fail_button), text(activity, R.id.beginButton));

        activity.findViewById(R.id.beginButton).performClick();
        // After the retry the same 36 words and 4 roots arrive, so the second import does not stop
        // at the corrupt cached file.
        await(() -> text(activity, R.id.loadingMsg).equals(activity.getString(R.string.loading_sucess)));
        assertEquals(36, LitePal.count(Word.class));
        assertEquals(4, LitePal.count(Root.class));
    }

    @Test
    public void anImportEndingAfterTheLauncherIsLeftChangesNothing() {
        ActivityController<LoadingActivity> launcher = Robolectric.buildActivity(LoadingActivity.class).setup();
        LoadingF loading = (LoadingF) launcher.get().getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView);
        await(() -> loading.beginButton.getVisibility() == View.VISIBLE);
        // The launcher is destroyed before the late UI update; the test passes as long as
        // UIUpdate(true) does not throw on the detached fragment.
        launcher.pause().stop().destroy();
        loading.UIUpdate(true);
    }

    @Test
    public void theLevelPickedAfterTheImportIsTheOneTheListsShow() {
        LoadingActivity activity = firstStart();
        activity.findViewById(R.id.beginButton).performClick();
        idle();
        ListView levels = activity.findViewById(R.id.examList);
        // GRE's position is read from the exam_types array, so reordering that array does not
        // break the test.
        int gre = Arrays.asList(activity.getResources().getStringArray(R.array.exam_types)).indexOf("GRE");
        levels.performItemClick(null, gre, gre);
        assertEquals("GRE", App500.getmExamType());

        // The started intent is replayed into a real MainActivity to check what its list shows.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        idle();
        // The bundled GRE words, in alphabetical order.
        assertEquals(Arrays.asList("ephemeral", "laconic", "meticulous", "obfuscate", "ubiquitous"),
                texts(mainActivity.findViewById(R.id.RecyclerView), R.id.wordIndex));
    }

    @Test
    public void aLevelPickedFromTheMenuChangesTheLists() {
        // One word per level: the default level shows only apple, and after picking GRE only
        // laconic should remain.
        Screen.word("apple", "苹果", "cet4_index");
        Screen.word("laconic", "简洁的", "gre_index");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(Arrays.asList("apple"), texts(activity.findViewById(R.id.RecyclerView), R.id.wordIndex));

        // The menu handler is called directly with a fake item instead of clicking the toolbar.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.exam_type));
        idle();
        ListView levels = activity.findViewById(R.id.examList);
        int gre = Arrays.asList(activity.getResources().getStringArray(R.array.exam_types)).indexOf("GRE");
        levels.performItemClick(null, gre, gre);
        idle();
        assertEquals(Arrays.asList("laconic"), texts(activity.findViewById(R.id.RecyclerView), R.id.wordIndex));
    }

    @Test
    public void aLaterStartOpensTheMainScreen() {
        // A database that already has words skips the import; the launcher forwards to
        // MainActivity and finishes itself.
        Screen.word("apple", "苹果", "cet4_index");
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}

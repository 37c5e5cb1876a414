/*
 * Runs the app's word and root sync, update check and feedback against a local server process that
 * is started once for the class from the JSON files in stubs/server. setUp seeds one starred word
 * "apple" and one root "port", both stamped with BUNDLED, and points App500 at the server, so the
 * server's newer records arrive as changes and additions. Some tests swap Http.okHttp for a client
 * with an interceptor that records form fields, breaks a request or rewrites a response, and
 * restore it in finally. The data directory is static and never reset, so the version.json edit in
 * the update test is seen by any test that runs after it.
 */
package com.bradano;

import static com.bradano.Screen.await;
import static com.bradano.Screen.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.widget.EditText;

import androidx.navigation.Navigation;

import com.bradano.model.Root;
import com.bradano.model.Word;
import com.bradano.model.WordLab;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/** Sync, update and feedback against the server stand-in (stubs/server), started on this machine. */
@RunWith(RobolectricTestRunner.class)
public class HttpTest {
    /**
     * Modify time given to the seeded rows; a sync that ends early leaves App500.getWord_Last_Sync
     * at exactly this value.
     */
    private static final String BUNDLED = "2024-03-01 08:00:00";
    private static Process server;
    private static Path data;
    private static String address;

    @BeforeClass
    public static void startServer() throws IOException, InterruptedException {
        // The server works on a temporary copy, so feedback.log and the version.json rewrite never
        // touch stubs/server.
        data = Files.createTempDirectory("server");
        for (String file : new String[]{"words.json", "roots.json", "version.json"}) {
            Files.copy(Paths.get("stubs/server", file), data.resolve(file));
        }
        int port;
        // Port 0 makes the OS pick a free port; the socket is closed at once so the server process
        // can bind that port.
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        address = "http://127.0.0.1:" + port;
        File log = data.resolve("server.log").toFile();
        // Launches SyncServer.java as a source file with the java binary of the JDK running the
        // tests, passing the port and data directory; stdout and stderr both go to server.log.
        server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                "stubs/server/SyncServer.java", String.valueOf(port), data.toString())
                .redirectErrorStream(true).redirectOutput(log).start();
        // Waits up to 200 × 50 ms = 10 s for the first log output, taken as the sign that the
        // server is up; if nothing appears it carries on anyway.
        for (int i = 0; i < 200 && log.length() == 0; i++) Thread.sleep(50);
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void setUp() {
        Screen.host();
        App500.setServer(address);
        // The word's modifyTime is overwritten and saved by matching on the word, then it is
        // starred last, so the sync test can check that the star survives the server's update.
        Word apple = Screen.word("apple", "苹果", "cet4_index");
        apple.modifyTime = BUNDLED;
        apple.updateAll("word = ?", "apple");
        apple.setStar(true);
        // Holds only "transport", so the sync test can see "report" appended to it.
        Root port = new Root();
        port.root = "port";
        port.words = "transport";
        port.modifyTime = BUNDLED;
        LitePal.saveAll(Arrays.asList(port));
    }

    /**
     * Returns "" while the file does not exist yet, so await keeps polling instead of failing.
     */
    private static String serverLog(String file) {
        try {
            return new String(Files.readAllBytes(data.resolve(file)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Test
    public void openingTheMainScreenSyncsChangedAndNewWordsAndRoots() {
        // Creating the main screen is what starts the sync.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The sync counts as finished once the new word "report" exists and the Word_Reget flag is
        // cleared.
        await(() -> WordLab.getInstance().getWord("report") != null && !App500.isWord_Reget());
        assertEquals("苹果", WordLab.getInstance().getWord("apple").getMainMean());
        assertEquals(Arrays.asList("苹果", "苹果树", "苹果公司"), WordLab.getInstance().getWord("apple").getMeans("noun"));
        // Only one "apple" row means the changed word was updated in place, not inserted again.
        assertEquals(1, LitePal.where("word = ?", "apple").count(Word.class));
        assertTrue(WordLab.getInstance().getWord("apple").isStar);
        assertEquals(3, LitePal.count(Word.class));
        await(() -> LitePal.findAll(Root.class).get(0).words.endsWith("report"));
        assertEquals(1, LitePal.count(Root.class));
    }

    @Test
    public void aSyncCutOffAfterItsFirstPageStartsAgainFromTheSameModifyTime() throws InterruptedException {
        OkHttpClient client = Http.okHttp;
        List<String> asked = new ArrayList<>();
        try {
            // Each request's Page and modifyTime fields are logged as "modifyTime#page".
            Http.okHttp = client.newBuilder().addInterceptor(chain -> {
                FormBody form = (FormBody) chain.request().body();
                String page = "", modifyTime = "";
                for (int i = 0; i < form.size(); i++) {
                    if (form.name(i).equals("Page")) page = form.value(i);
                    if (form.name(i).equals("modifyTime")) modifyTime = form.value(i);
                }
                synchronized (asked) {
                    asked.add(modifyTime + "#" + page);
                }
                // Fails only when the second request is page 2, so the first run is cut after page
                // 1 and the rerun is never cut.
                if (page.equals("2") && asked.size() == 2) throw new IOException("cut off");
                return chain.proceed(chain.request());
            }).build();
            Http first = new Http();
            first.nums = 1;
            first.WordUpdate();
            await(() -> asked.size() == 2 && App500.isWord_Reget());
            // Gives any remaining background work time to finish before the state is checked.
            Thread.sleep(200);
            // Page 1's newer rows are already saved, yet the last sync time stays at BUNDLED,
            // because the sync never completed.
            assertEquals(BUNDLED, App500.getWord_Last_Sync());
            assertTrue(LitePal.max(Word.class, "modifyTime", String.class).compareTo(BUNDLED) > 0);

            Http again = new Http();
            again.nums = 1;
            again.WordUpdate();
            await(() -> !App500.isWord_Reget() && WordLab.getInstance().getWord("report") != null);
            // The third request is the rerun's first one and asks for page 1 again from BUNDLED,
            // not from the newest saved modifyTime.
            assertEquals(BUNDLED + "#1", asked.get(2));
            assertEquals(3, LitePal.count(Word.class));
        } finally {
            Http.okHttp = client;
        }
    }

    @Test
    public void aPageTheServerRefusesEndsTheSyncAndEachRequestIsSignedAfresh() throws InterruptedException {
        OkHttpClient client = Http.okHttp;
        List<String> nonces = new ArrayList<>();
        try {
            Http.okHttp = client.newBuilder().addInterceptor(chain -> {
                FormBody form = (FormBody) chain.request().body();
                synchronized (nonces) {
                    // The sixth form field is recorded as the nonce; the second field is read as
                    // the page number below.
                    nonces.add(form.value(5));
                }
                Response response = chain.proceed(chain.request());
                // Page 2's reply is turned into a 503 while its body is kept.
                return form.value(1).equals("2") ? response.newBuilder().code(503).build() : response;
            }).build();
            Http http = new Http();
            http.nums = 1;
            http.WordUpdate();
            await(() -> nonces.size() >= 2 && App500.isWord_Reget());
            // Waits long enough that a third request, if the sync went on after the refusal, would
            // be recorded.
            Thread.sleep(500);
            assertEquals(2, nonces.size());
            assertNotEquals(nonces.get(0), nonces.get(1));
            assertEquals(BUNDLED, App500.getWord_Last_Sync());
        } finally {
            Http.okHttp = client;
        }
    }

    @Test
    public void updateQueuesTheDownloadOfANewerVersionOrSaysItIsTheNewest() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // With the stub version.json the server offers a newer version, so exactly one download is
        // queued.
        shadowOf(activity).clickMenuItem(R.id.update);
        await(() -> shadowOf(downloads).getRequestCount() == 1);
        assertEquals("正在下载新版本...", ShadowToast.getTextOfLatestToast());

        // Version 1 with an empty url makes the app report that it is already up to date, so no
        // second download is queued.
        Files.write(data.resolve("version.json"), "{\"version\": 1, \"url\": \"\"}".getBytes());
        shadowOf(activity).clickMenuItem(R.id.update);
        await(() -> "已经是新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void feedbackReachesTheServerWithItsText() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main).navigate(R.id.navigation_feedback);
        // Lets the navigation finish so the feedback views exist before they are looked up.
        idle();
        ((EditText) activity.findViewById(R.id.feedbackText)).setText("图片加载太慢");
        activity.findViewById(R.id.send).performClick();
        // The server writes the feedback to feedback.log, and the entry also carries a "brand"
        // field.
        await(() -> serverLog("feedback.log").contains("图片加载太慢"));
        assertTrue(serverLog("feedback.log").contains("\"brand\""));
    }
}

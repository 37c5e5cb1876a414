/*
 * Drives MainActivity under Robolectric to the screens opened from the My tab, the toolbar menu,
 * the search box and the word details, then checks their rows, dialogs, toasts and the data left
 * in the database. Each test saves its words first through Screen.word and only then calls open,
 * because the screens read the database when their views are created. Screen.idle is called after
 * each click or navigation, before anything is asserted, and Screen.texts collects the text of one
 * view id across a list's rows.
 */
package com.bradano;

import static com.bradano.Screen.idle;
import static com.bradano.Screen.rebind;
import static com.bradano.Screen.shows;
import static com.bradano.Screen.texts;
import static com.bradano.Screen.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bradano.model.Sheet;
import com.bradano.model.SheetLab;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.bradano.ui.worddetails.WordDetails;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.time.Duration;

/** The destinations reached from the My tab, the toolbar and the word details, through MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DestinationsTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // Runs before every test so each starts from the same setup.
        Screen.host();
    }

    /**
     * Builds, creates, starts and resumes the activity, lets pending work run and returns the
     * controller of the main navigation host, which the tests use to reach destinations without
     * clicks.
     */
    private NavController open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return Navigation.findNavController(activity, R.id.nav_host_fragment_activity_main);
    }

    private RecyclerView list(int id) {
        return activity.findViewById(id);
    }

    private void loadMore() {
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        // Starts load-more with no delay; three seconds of looper time let the refresh layout run
        // its listener and finish.
        refresh.autoLoadMore(0);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    @Test
    public void aCountOfTheMyTabOpensItsReviewListPageByPage() {
        // Only this word has setLastTime called, so it alone appears under today's count.
        word("apple", "苹果", "cet4_index").setLastTime();
        // 25 trashed words fill one page of 20 and leave 5, so one load-more reaches 25 and ends
        // loading.
        for (int i = 0; i < 25; i++) word(String.format("word%02d", i), "词", "cet4_index").setTrashed(true);
        open();
        // Opens the My tab; the click that follows goes to the row around todayTotals, not the
        // count text itself.
        activity.findViewById(R.id.navigation_my).performClick();
        idle();
        ((View) activity.findViewById(R.id.todayTotals).getParent()).performClick();
        idle();
        assertEquals(Arrays.asList("apple"), texts(list(R.id.RecyclerView), R.id.wordIndex));

        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.done).performClick();
        idle();
        assertEquals(20, list(R.id.RecyclerView).getAdapter().getItemCount());
        loadMore();
        assertEquals(25, list(R.id.RecyclerView).getAdapter().getItemCount());

        activity.onBackPressed();
        idle();
        activity.findViewById(R.id.almostForget).performClick();
        idle();
        // No word falls under almostForget here, so the empty text must show.
        assertTrue(shows(activity.findViewById(R.id.RecyclerView).getRootView(), activity.getString(R.string.empty)));
    }

    @Test
    public void aSheetIsMadeAndAWordAddedFromItsDetailsThenRemoved() {
        word("apple", "苹果", "cet4_index");
        word("app", "应用", "cet4_index");
        NavController nav = open();
        nav.navigate(R.id.navigation_sheetList);
        idle();
        // No sheet exists yet, so the empty text shows.
        assertTrue(shows(list(R.id.sheetList).getRootView(), activity.getString(R.string.empty)));
        shadowOf(activity).clickMenuItem(R.id.new_sheet);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screen.first(dialog.getWindow().getDecorView(), EditText.class).setText("水果");
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("水果"), texts(list(R.id.sheetList), R.id.title));
        assertTrue(!shows(list(R.id.sheetList).getRootView(), activity.getString(R.string.empty)));
        SheetLab.getSheets().get(0).addWord("apple");
        Sheet other = new Sheet();
        other.setTitle("空");
        // One past the first sheet's create time, so this sheet is newer and lists first; "水果" is
        // then row 1.
        other.mSheetId = other.mCreateTime = SheetLab.getSheets().get(0).mCreateTime + 1;
        other.save();

        Bundle args = new Bundle();
        args.putSerializable("Word", WordLab.getInstance().getWord("app"));
        nav.navigate(R.id.navigation_wordetail, args);
        idle();
        shadowOf(activity).clickMenuItem(R.id.sheet);
        idle();
        RecyclerView sheets = list(R.id.sheetList);
        // Neither sheet holds "app" yet, so both rows offer to add it.
        assertEquals(Arrays.asList("添加", "添加"), texts(sheets, R.id.sheet_add));
        sheets.getChildAt(1).findViewById(R.id.sheet_add).performClick();
        idle();
        // After adding, "水果" holds apple and app; "空" stays at zero and its button unchanged.
        assertEquals(Arrays.asList("0", "2"), texts(sheets, R.id.totals));
        assertEquals(Arrays.asList("添加", "已添加"), texts(sheets, R.id.sheet_add));
        RecyclerView.ViewHolder added = sheets.findViewHolderForAdapterPosition(1);
        // Rebinding the added row's holder at position 0 checks that its added state does not
        // carry into a reused holder for another sheet; binding it back at 1 restores the row.
        rebind(sheets, added, 0);
        assertTrue(added.itemView.findViewById(R.id.sheet_add).isEnabled());
        rebind(sheets, added, 1);

        sheets.getChildAt(1).performClick();
        idle();
        RecyclerView words = list(R.id.RecyclerView);
        assertEquals(Arrays.asList("app", "apple"), texts(words, R.id.wordIndex));
        // Removes "app", the first row; afterwards the sheet's stored words hold only "apple".
        words.getChildAt(0).findViewById(R.id.remove).performClick();
        idle();
        assertEquals(1, words.getAdapter().getItemCount());
        assertEquals(Arrays.asList("apple"), texts(words, R.id.wordIndex));
        assertEquals("apple", SheetLab.getSheets().get(1).mWords);
    }

    @Test
    public void theTestPerDayPraisesTheRightWordAndChidesAWrongOne() {
        for (String w : "apple banana orange river pencil".split(" ")) {
            Word word = word(w, w.toUpperCase(), "cet4_index");
            // Each word's pics_length is saved with updateAll before the screen opens.
            word.pics_length = 2;
            word.updateAll("word = ?", w);
        }
        open().navigate(R.id.navigation_testPerDay);
        idle();
        ViewPager2 pager = activity.findViewById(R.id.ViewPage2);
        assertEquals(5, pager.getAdapter().getItemCount());
        TextView question = activity.findViewById(R.id.Q);
        boolean right = false;
        boolean wrong = false;
        // Each option is clicked in turn; a correct one shows "正确!" and the word, which equals the
        // option's text uppercased since every meaning was made that way, and any other raises the
        // chiding toast. Both outcomes must occur among the four.
        for (int option : new int[]{R.id.option1, R.id.option2, R.id.option3, R.id.option4}) {
            RadioButton button = activity.findViewById(option);
            // Reset so the latest toast can only come from this click.
            ShadowToast.reset();
            button.performClick();
            idle();
            if (question.getText().toString().equals("正确!\n" + button.getText().toString().toUpperCase())) {
                right = true;
            } else {
                assertEquals("笨蛋，答错啦", ShadowToast.getTextOfLatestToast());
                wrong = true;
            }
        }
        assertTrue(right && wrong);

        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        // Binding the first page's holder at position 1 must reset the question text and clear the
        // checked option.
        rebind(pages, pages.findViewHolderForAdapterPosition(0), 1);
        assertEquals("这是哪个单词?", question.getText().toString());
        assertEquals(-1, ((RadioGroup) activity.findViewById(R.id.optionGroup)).getCheckedRadioButtonId());
    }

    @Test
    public void theStoreShowsGoodsPageByPage() {
        open().navigate(R.id.navigation_store);
        idle();
        // The first page holds ten goods; after one load-more there are twelve, a short second
        // page that ends loading.
        assertEquals(10, list(R.id.recyclerView).getAdapter().getItemCount());
        assertEquals("折扣价: 9.9", texts(list(R.id.recyclerView), R.id.store_price).get(0));
        loadMore();
        assertEquals(12, list(R.id.recyclerView).getAdapter().getItemCount());
    }

    @Test
    public void aSubmittedSearchIsKeptAndOpensItsResults() {
        word("construct", "建造", "cet4_index");
        word("contradict", "反驳", "cet6_index");
        word("apple", "苹果", "cet4_index");
        NavController nav = open();
        nav.navigate(R.id.navigation_search);
        idle();
        SearchView search = (SearchView) ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.search).getActionView();
        // Typing "con" lists construct and contradict, across both exam types, and leaves out
        // apple.
        search.setQuery("con", false);
        assertEquals(Arrays.asList("construct", "contradict"), texts(list(R.id.RecyclerView), R.id.wordIndex));
        search.setQuery("", false);
        // Collapsing and reopening the box, then typing again, must leave the list visible.
        search.setIconified(true);
        search.setIconified(false);
        search.setQuery("con", false);
        assertEquals(View.VISIBLE, list(R.id.RecyclerView).getVisibility());
        // Submitting moves to navigation_result, listing only the match for "contr".
        search.setQuery("contr", true);
        idle();
        assertEquals(R.id.navigation_result, nav.getCurrentDestination().getId());
        assertEquals(Arrays.asList("contradict"), texts(list(R.id.RecyclerView), R.id.wordIndex));

        activity.onBackPressed();
        idle();
        // Back on the search screen, the submitted query is kept and shown in the grid.
        assertTrue(shows(activity.findViewById(R.id.gridview), "contr"));
    }

    @Test
    public void wordDetailsShowTheWordWriteItsTogglesAndHandItBack() throws ReflectiveOperationException {
        Word transport = word("transport", "运输", "cet4_index");
        transport.mnemonic = "trans(穿过)+port(运)";
        // The array repeats "carry", yet the grid checked below must hold one entry.
        transport.synonym = "[\"carry\",\"carry\"]";
        transport.examples = "[{\"en\":\"Goods are transported by rail.\",\"zh\":\"货物经铁路运输。\"}]";
        transport.updateAll("word = ?", "transport");
        // Starred, the word is the one row of the keywords list opened next; once unstarred and
        // trashed, that list comes back empty.
        transport.setStar(true);
        word("carry", "携带", "cet4_index");
        NavController nav = open();
        activity.findViewById(R.id.navigation_keywords).performClick();
        idle();
        texts(list(R.id.RecyclerView), R.id.wordIndex);
        list(R.id.RecyclerView).getChildAt(0).performClick();
        idle();
        // Taken while the details are on screen, so its media player can be checked after the
        // fragment is gone.
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_activity_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        View details = activity.findViewById(R.id.basicInfo).getRootView();
        assertTrue(shows(details, "运输"));
        assertTrue(shows(details, "trans(穿过)+port(运)"));
        // Each example shows as its English and Chinese lines between line breaks.
        assertTrue(shows(details, "\nGoods are transported by rail.\n货物经铁路运输。\n"));

        shadowOf(activity).clickMenuItem(R.id.action_star);
        shadowOf(activity).clickMenuItem(R.id.toTrash);
        // action_star switches the star off again and toTrash marks the word trashed, both in the
        // database.
        assertTrue(!WordLab.getInstance().getWord("transport").isStar);
        assertTrue(WordLab.getInstance().getWord("transport").isTrashed);

        android.widget.GridView synonyms = activity.findViewById(R.id.synonym);
        assertEquals(1, synonyms.getAdapter().getCount());
        synonyms.performItemClick(null, 0, 0);
        idle();
        // A synonym tap opens the details of that word, passed as the "Word" argument.
        assertEquals("carry", ((Word) nav.getCurrentBackStackEntry().getArguments().getSerializable("Word")).word);

        activity.onBackPressed();
        idle();
        activity.onBackPressed();
        idle();
        assertEquals(R.id.navigation_keywords, nav.getCurrentDestination().getId());
        assertEquals(0, list(R.id.RecyclerView).getAdapter().getItemCount());
        // mediaPlayer is private, so it is read by reflection; leaving the details must release
        // it, which ShadowMediaPlayer reports as END.
        Field player = WordDetails.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf((MediaPlayer) player.get(shown)).getState());
    }

    @Test
    public void theRecentDrawerListsTheWordsViewedUnderDateHeaders() throws InterruptedException {
        word("apple", "苹果", "cet4_index").setLastTime();
        // The pause gives river a later view time than apple, so their order is fixed.
        Thread.sleep(5);
        word("river", "河", "cet4_index").setLastTime();
        // Never viewed, so it must not appear.
        word("banana", "香蕉", "cet4_index");
        open();
        shadowOf(activity).clickMenuItem(R.id.recent);
        Screen.frames(activity.getWindow().getDecorView());
        RecyclerView recent = list(R.id.RecyclerView1);
        // Both words fall under one date: river, the newer, fills the header row and apple follows
        // as a word row.
        assertEquals(Arrays.asList("river"), texts(recent, R.id.wordheader));
        assertEquals(Arrays.asList("apple"), texts(recent, R.id.word));
    }
}

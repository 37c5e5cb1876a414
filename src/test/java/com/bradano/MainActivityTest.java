/*
 * Fills the database through Screen.word or LitePal, opens MainActivity on one of its four bottom
 * tabs and reads the rows of the tab's RecyclerView through Screen.texts. open calls idle after
 * setup and again after the tab click, so fragment transactions and list binding have finished
 * before any view is read. The tests cover the home list's filtering, order and shuffle, restoring
 * the scroll position, picture mode and its long-press popup, the roots tab and its click-through,
 * the starred-words tab with its empty view, and the counters of the "my" tab.
 */
package com.bradano;

import static com.bradano.Screen.idle;
import static com.bradano.Screen.rebind;
import static com.bradano.Screen.texts;
import static com.bradano.Screen.word;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.bradano.model.Root;
import com.bradano.model.Word;
import com.bradano.model.WordLab;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The main screen and its four tabs, over words put in the database. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() {
        Screen.host();
    }

    private MainActivity open(int tab) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.findViewById(tab).performClick();
        idle();
        return activity;
    }

    @Test
    public void homeListsTheUnmasteredWordsOfTheLevelAlphabetically() {
        // apple is in both levels and has a last time, laconic is GRE only and banana is trashed,
        // so the default level shows only apple and river.
        word("river", "河", "cet4_index");
        word("apple", "苹果", "cet4_index", "gre_index").setLastTime();
        word("laconic", "简洁的", "gre_index");
        word("banana", "香蕉", "cet4_index").setTrashed(true);

        MainActivity activity = open(R.id.navigation_home);
        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavView);
        assertEquals(4, tabs.getMenu().size());
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        assertEquals(Arrays.asList("apple", "river"), texts(list, R.id.wordIndex));
        assertEquals(Arrays.asList("苹果", "河"), texts(list, R.id.means));
        assertEquals(Arrays.asList("刚刚", ""), texts(list, R.id.lasttime));

        // Row 0's holder is bound again, to position 1; the empty lasttime shows that binding
        // clears the value apple left behind.
        rebind(list, list.findViewHolderForAdapterPosition(0), 1);
        assertEquals(Arrays.asList("river", "river"), texts(list, R.id.wordIndex));
        assertEquals(Arrays.asList("", ""), texts(list, R.id.lasttime));
    }

    @Test
    public void homeShufflesTheSameWayEachTimeAndReopensWhereItWas() {
        // Eight words, so a shuffle that differs from alphabetical order is certain to show.
        for (String w : "ant bee cat dog eel fox gnu hen".split(" ")) word(w, w, "cet4_index");
        App500.setDisOrder(true);
        List<String> first = texts(open(R.id.navigation_home).findViewById(R.id.RecyclerView), R.id.wordIndex);
        List<String> second = texts(open(R.id.navigation_home).findViewById(R.id.RecyclerView), R.id.wordIndex);
        // Two separate openings give the same shuffled order.
        assertEquals(first, second);
        assertTrue(!first.equals(Arrays.asList("ant bee cat dog eel fox gnu hen".split(" "))));

        // Asks for the list to reopen with item 5 at the top.
        App500.setLastPositon(5);
        App500.setLastOffset(0);
        RecyclerView list = open(R.id.navigation_home).findViewById(R.id.RecyclerView);
        // A fixed 480 × 100 size and a layout pass are needed before any child is laid out, so the
        // first child's position can be checked.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 100);
        assertEquals(5, list.getChildAdapterPosition(list.getChildAt(0)));
    }

    @Test
    public void homeShowsPicturesInPictureModeAndALongPressStarsOrMastersAWord() {
        word("apple", "苹果", "cet4_index");
        word("banana", "香蕉", "cet4_index");
        word("cherry", "樱桃", "cet4_index");
        // Picture mode binds rows with the pic_word and pic_mean views instead of wordIndex and
        // means.
        App500.setPicMode(true);
        RecyclerView list = open(R.id.navigation_home).findViewById(R.id.RecyclerView);
        assertEquals(Arrays.asList("apple", "banana", "cherry"), texts(list, R.id.pic_word));
        assertEquals(Arrays.asList("苹果", "香蕉", "樱桃"), texts(list, R.id.pic_mean));

        assertEquals("加关注", popupButton(list, 0, R.id.StarOrNostar).getText().toString());
        popupButton(list, 0, R.id.StarOrNostar).performClick();
        assertTrue(WordLab.getInstance().getWord("apple").isStar);

        // Removing apple drops it from the list; row 1 is then cherry, which gets trashed while
        // banana stays untouched.
        popupButton(list, 0, R.id.RemoveOrReset).performClick();
        idle();
        assertEquals(Arrays.asList("banana", "cherry"), texts(list, R.id.pic_word));
        popupButton(list, 1, R.id.RemoveOrReset).performClick();
        idle();
        assertEquals(Arrays.asList("banana"), texts(list, R.id.pic_word));
        assertTrue(WordLab.getInstance().getWord("cherry").isTrashed);
        assertTrue(!WordLab.getInstance().getWord("banana").isTrashed);
    }

    /** Long-presses a row and returns a button of the popup that opens. */
    private static Button popupButton(RecyclerView list, int row, int id) {
        // Every call opens a new popup, so the latest one the application has shown always belongs
        // to this row.
        list.getChildAt(row).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup.getContentView().findViewById(id);
    }

    @Test
    public void rootsTabListsTheRoots() {
        Root root = new Root();
        root.root = "spect";
        root.mean = "看";
        root.words = "inspect,respect,expect,prospect,suspect";
        root.nums = 5;
        Root port = new Root();
        port.root = "port";
        port.words = "transport,report";
        // port has no mean and no nums set; its row shows an empty mean.
        LitePal.saveAll(Arrays.asList(root, port));

        MainActivity activity = open(R.id.navigation_root);
        RecyclerView list = activity.findViewById(R.id.RecyclerView);
        // spect comes before port, so this tab does not sort its roots alphabetically.
        assertEquals(Arrays.asList("spect", "port"), texts(list, R.id.root));
        assertEquals(Arrays.asList("看", ""), texts(list, R.id.item_mean));
        // word1 shows the second entry of each root's comma-separated word list.
        assertEquals(Arrays.asList("respect", "report"), texts(list, R.id.word1));
        RecyclerView.ViewHolder spectRow = list.findViewHolderForAdapterPosition(0);
        // Binding spect's holder to port's row hides word2, since port lists only two words;
        // rebinding to 0 restores the row before it is clicked.
        rebind(list, spectRow, 1);
        assertEquals(View.GONE, spectRow.itemView.findViewById(R.id.word2).getVisibility());
        rebind(list, spectRow, 0);

        // inspect's root field is set to spect and transport has no root, so the click-through
        // lists only inspect: it matches on the word's root field and not on the root's word list.
        Word inspect = word("inspect", "检查", "cet4_index");
        inspect.root = "spect";
        inspect.updateAll("word = ?", "inspect");
        word("transport", "运输", "cet4_index");
        list.getChildAt(0).performClick();
        idle();
        assertEquals(Arrays.asList("inspect"), texts(activity.findViewById(R.id.RecyclerView), R.id.wordIndex));
    }

    @Test
    public void keyWordsTabListsTheStarredWordsOrShowsTheEmptyView() {
        MainActivity empty = open(R.id.navigation_keywords);
        // With no starred words the tab shows the empty string resource instead of a list.
        assertTrue(Screen.shows(empty.findViewById(android.R.id.content), empty.getString(R.string.empty)));

        word("apple", "苹果", "cet4_index").setStar(true);
        word("river", "河", "cet4_index");
        MainActivity activity = open(R.id.navigation_keywords);
        assertEquals(Arrays.asList("apple"), texts(activity.findViewById(R.id.RecyclerView), R.id.wordIndex));
    }

    @Test
    public void myTabShowsTheCountsAndTheExamType() {
        word("apple", "苹果", "cet4_index").setLastTime();
        word("river", "河", "cet4_index").setTrashed(true);
        word("laconic", "简洁的", "gre_index");

        MainActivity activity = open(R.id.navigation_my);
        idle();
        // todayTotals counts apple, the only word with a last time; textView10 counts the trashed
        // river.
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.todayTotals)).getText().toString());
        assertEquals("1", ((android.widget.TextView) activity.findViewById(R.id.textView10)).getText().toString());
        // Total is 2 because apple and river are the CET4 words, while laconic is GRE only; the
        // toolbar shows CET4 as the level in use.
        assertEquals("2", ((android.widget.TextView) activity.findViewById(R.id.Total)).getText().toString());
        assertEquals("CET4", ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .findItem(R.id.exam_type).getTitle().toString());
    }
}

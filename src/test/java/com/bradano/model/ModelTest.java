/*
 * Robolectric tests of the word and sheet models: each test saves rows through LitePal, calls a
 * model method, then reads back through WordLab or SheetLab to check what was stored. The word
 * helper seeds a CET-4 word with a chosen lastTime, and words reduces results to their spellings
 * so that their order can be compared.
 */
package com.bradano.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bradano.App500;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** The models' own rules, through the database. */
@RunWith(RobolectricTestRunner.class)
public class ModelTest {
    private final WordLab lab = WordLab.getInstance();

    private static Word word(String text, long lastTime) {
        Word word = new Word();
        word.word = text;
        word.cet4_index = 1;
        word.lastTime = lastTime;
        LitePal.saveAll(Arrays.asList(word));
        return word;
    }

    @Test
    public void starAndMasteredAreWrittenBothWays() {
        word("apple", 0).setStar(true);
        Word apple = lab.getWord("apple");
        assertTrue(apple.isStar);
        apple.setStar(false);
        apple.setTrashed(true);
        // Each check reads a fresh copy through the lab, so the flag must have reached the stored
        // row.
        assertFalse(lab.getWord("apple").isStar);
        assertTrue(lab.getWord("apple").isTrashed);
        lab.getWord("apple").setTrashed(false);
        assertFalse(lab.getWord("apple").isTrashed);
    }

    @Test
    public void firstTimeIsSetOnceAndLastTimeEachOpen() throws InterruptedException {
        Word apple = word("apple", 0);
        apple.setFirstTime();
        long first = lab.getWord("apple").firstTime;
        Thread.sleep(5);
        apple.setFirstTime();
        apple.setLastTime();
        assertEquals(first, lab.getWord("apple").firstTime);
        assertTrue(lab.getWord("apple").lastTime > first);
        assertEquals(Arrays.asList("apple"), words(lab.getRecentWords()));
    }

    @Test
    public void aSheetTakesAWordOnceAndLetsItGo() {
        word("apple", 0);
        word("app", 0);
        word("river", 0);
        Sheet sheet = new Sheet();
        sheet.setTitle("水果");
        sheet.save();
        // addWord gives 1 when it adds the word and 0 when the sheet already holds it.
        assertEquals(1, sheet.addWord("apple"));
        assertEquals(0, sheet.addWord("apple"));
        assertEquals(1, sheet.addWord("app"));
        assertEquals(1, sheet.addWord("river"));
        Sheet stored = SheetLab.getSheets().get(0);
        // The words were added as apple, app, river but are listed as app, apple, river, which is
        // alphabetical order rather than the order of adding.
        assertEquals(Arrays.asList("app", "apple", "river"), words(stored.getWords()));
        stored.removeWord("app");
        // mWords keeps the words as one comma-joined string. Dropping "app" leaves no empty entry
        // and keeps "apple", even though "apple" starts with "app".
        assertEquals("apple,river", SheetLab.getSheets().get(0).mWords);
        stored.removeWord("apple");
        assertEquals(Arrays.asList("river"), words(SheetLab.getSheets().get(0).getWords()));
    }

    @Test
    public void aWordKeepsEachSheetItIsAddedTo() {
        Word apple = word("apple", 0);
        assertEquals(0, apple.getSheets().size());
        Sheet fruit = new Sheet();
        fruit.save();
        Sheet red = new Sheet();
        red.mSheetId = fruit.mSheetId + 1;
        red.save();
        apple.addSheet(fruit.mSheetId);
        apple.addSheet(red.mSheetId);
        apple.addSheet(fruit.mSheetId);
        assertEquals(2, apple.getSheets().size());
    }

    @Test
    public void reviewsSplitByDayAndComeInPages() {
        long now = new Date().getTime();
        // This is the start of today at UTC+8: adding 8 h (28 800 000 ms) shifts to that zone's
        // clock before taking the remainder of a day (86 400 000 ms). At 01:00 UTC the remainder
        // is 9 h, so morning is 16:00 UTC the day before.
        long morning = now - (now + 28800000) % 86400000;
        word("today", now);
        word("yesterday", morning - 3600000);
        // These are three days before morning, each 1 ms older than the last, so forgot0 is the
        // newest and is listed first.
        for (int i = 0; i < 5; i++) word("forgot" + i, morning - 86400000L * 3 - i);
        word("mastered", 0).setTrashed(true);
        word("mastered today", now).setTrashed(true);

        // As these calls use it, the first argument is the day: 0 is today, 1 yesterday, 3 almost
        // forgotten and -1 mastered. The second is a page counted from 1, and the third is a page
        // size.
        assertEquals(Arrays.asList("today"), words(lab.getReviews(0, 1, 2)));
        assertEquals(Arrays.asList("yesterday"), words(lab.getReviews(1, 1, 2)));
        assertEquals(Arrays.asList("forgot0", "forgot1"), words(lab.getReviews(3, 1, 2)));
        // The third page of two holds only the fifth word.
        assertEquals(Arrays.asList("forgot4"), words(lab.getReviews(3, 3, 2)));
        assertEquals(Arrays.asList("mastered today", "mastered"), words(lab.getReviews(-1, 1, 2)));
        // The trashed "mastered today" also has lastTime now, yet the count is 1, so trashed words
        // are left out of the day counts.
        assertEquals(1, lab.getToayWordsNums());
        assertEquals(1, lab.getYesterdayWordsNums());
        assertEquals(5, lab.getAlmostForgetWordsNums());
        assertEquals(2, lab.getDoneWordsNums());
    }

    @Test
    public void theExamTypePicksTheWords() {
        Word gre = new Word();
        gre.word = "laconic";
        gre.gre_index = 1;
        gre.pics_length = 2;
        Word cet4 = new Word();
        cet4.word = "apple";
        cet4.cet4_index = 1;
        cet4.pics_length = 1;
        Word noPicture = new Word();
        noPicture.word = "obfuscate";
        noPicture.gre_index = 1;
        LitePal.saveAll(Arrays.asList(gre, cet4, noPicture));

        assertEquals(Arrays.asList("apple"), words(lab.getAllWords()));
        App500.setmExamType("GRE");
        assertEquals(Arrays.asList("laconic", "obfuscate"), words(lab.getAllWords()));
        // Only one of the two GRE words comes back, though 5 were asked for: the one without
        // pics_length is left out.
        assertEquals(Arrays.asList("laconic"), words(lab.getRandomWords(5)));
        assertEquals(Arrays.asList("laconic"), words(lab.search("con")));
        // An exam type that it does not know falls back to CET-4.
        App500.setmExamType("unknown");
        assertEquals(Arrays.asList("apple"), words(lab.getAllWords()));
    }

    @Test
    public void theMainMeanIsTheFirstOneStored() {
        Word word = new Word();
        word.means = "{\"v\":[\"运输\",\"流放\"],\"noun\":\"运输\"}";
        assertEquals("运输", word.getMainMean());
        assertEquals(Arrays.asList("运输"), word.getMeans("noun"));
        assertEquals(0, word.getMeans("adj").size());
        word.means = null;
        assertEquals("见鬼了，居然没有含义", word.getMainMean());
    }

    private static List<String> words(List<Word> words) {
        List<String> texts = new ArrayList<>();
        for (Word word : words) texts.add(word.word);
        return texts;
    }
}

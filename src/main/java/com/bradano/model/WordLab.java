/*
 * Singleton query layer over Word and Root rows. Most word queries add the where clause
 * praseExamType builds from the exam type App500 currently reports, so lists and counts cover only
 * words flagged for that exam. Review lists and counts share day windows measured from midnight in
 * UTC+8. Each of the today, yesterday, almost-forgotten and done count methods uses the same
 * filter as one getReviews case, so counts match the lists. getRemoteWord posts a form lookup
 * request to a remote dictionary endpoint.
 */
package com.bradano.model;

import android.database.Cursor;
import android.text.format.DateUtils;

import com.bradano.App500;

import java.util.Date;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class WordLab extends LitePalSupport
{
      static WordLab  mWordLab;


/**
 * Returns the first row with this exact word, or null when none.
 */
public  Word  getWord(String word){
    List<Word> mWords = LitePal.where("word=?", word).find(Word.class);
    if (mWords.size() > 0) {
        return mWords.get(0);
    }
    return  null;

}
public void  getRemoteWord(String word ){
        OkHttpClient client = new OkHttpClient();
        FormBody requestBody = new FormBody .Builder()
                .add("c", "getword")
                .add("v","WORD")
                .add("Word", word)
                .build();
        String  baseAPI = "https://www.dictionary.example";
        Request request = new Request.Builder()
                .url(baseAPI)
                .post(requestBody)
                .build();
        
        client.newCall(request).enqueue(null);
}





     public  List<Word>  getWordsByRoot(String root) {

        return LitePal.where("root = ?", root).find(Word.class);
    }



   public static   WordLab  getInstance(){
       if (mWordLab==null){
           mWordLab = new WordLab();
       }
       return  mWordLab;
   }
    private  WordLab(){


    }


 /**
  * Starred words not moved to trash, within the current exam list.
  */
 public   List<Word> getKeyWords(int page , int pageSize) {
       String mExamType= App500.getmExamType();
       return  LitePal.where(String.format("isStar= 1 and isTrashed = 0 and %s", praseExamType(mExamType))).find(Word.class);
    }


     public  List<Word>  getRecentWords(){
        // lastTime 0 marks a word never reviewed; returns at most the 50 most recently reviewed.
        return LitePal.where("lastTime != 0").order("lastTime desc").limit(50).find(Word.class);
    }


    public  List<Word>  getAllWords(){

        String mExamType= App500.getmExamType();

        // Loads only these columns for the list; other fields of the returned words keep their
        // default values.
        return  LitePal.select("word","means","lastTime","root","pics_length","isStar").where(String.format("isTrashed = 0 and %s", praseExamType(mExamType))).order("word").find(Word.class);
    }
    public  int  getAlphaNums(String alpha) {

        String mExamType= App500.getmExamType();
        // Counts words whose first letter sorts below alpha under the same filters and order as
        // getAllWords, so the result is the index there of the first word at or after alpha. E.g.
        // with 40 words under a and 25 under b, alpha "c" gives 65.
        Cursor  mCursor  = LitePal.findBySQL("select sum(1) page from word where isTrashed=0 and "+praseExamType(mExamType)+" and substr(word,1,1) < ? order by word", alpha);
        mCursor.moveToFirst();
        // sum(1) is NULL when no row matches, and getInt returns 0 for it.
        int page = mCursor.getInt(mCursor.getColumnIndex("page"));
        mCursor.close();
        return page;

    }

    public List<Word> search(String query) {

        // Substring match anywhere in the word. Any % or _ in query also act as wildcards, and
        // SQLite LIKE ignores ASCII case.
        return LitePal.where("word like ?", "%" + query + "%").order("word").limit(50).find(Word.class);
    }


    public List<Word> getReviews(int type, int page, int pageSize) {
        // now minus the time since midnight in UTC+8 gives that midnight. E.g. at 10:00 UTC+8
        // (02:00 UTC) and at 07:00 UTC+8 (23:00 UTC the day before) it is 00:00 UTC+8 that day.
        long  tMorning = new Date().getTime() -(new Date().getTime() +28800000)%DateUtils.DAY_IN_MILLIS;

      String mExamType= App500.getmExamType();
        List<Word>  mWords;
        switch  (type){
       case  0: //今天复习
             // Words reviewed since this morning, unpaged.
             mWords = LitePal.where(String.format("%s and lastTime>=? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning)).find(Word.class);
                break;
           case  1 ://昨天应该复习
               // Inclusive window from yesterday's midnight to today's. page is 1-based, so page 2
               // with pageSize 20 skips 20 rows.
               mWords = LitePal.where(String.format("%s and lastTime>=? and lastTime<= ? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS), String.valueOf(tMorning)).order("lastTime desc").limit(pageSize).offset((page - 1) * pageSize).find(Word.class);
               break;
           case  3: //快要忘记
               // Last reviewed 2 to 7 days before this morning.
               mWords = LitePal.where(String.format("%s and lastTime>=? and lastTime< ? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS * 7), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS * 2)).order("lastTime desc").limit(pageSize).offset((page - 1) * pageSize).find(Word.class);
               break;
           default: //已掌握
               // Type 2 and any unlisted type land here and list trashed words.
               mWords = LitePal.where(String.format("%s and isTrashed = 1", praseExamType(mExamType))).order("lastTime desc").limit(pageSize).offset((page - 1) * pageSize).find(Word.class);
               break;
       }
        return mWords;
    }
 public  int  getTotalNums() {

      String mExamType= App500.getmExamType();
        // Counts every word in the exam list, trashed ones included.
        return  LitePal.where(String.format("%s",praseExamType(mExamType))).count(Word.class);
  }
    public int getToayWordsNums() {
        // Same UTC+8 midnight as in getReviews; the count matches case 0 there.
        long  tMorning = new Date().getTime() -(new Date().getTime() +28800000)%DateUtils.DAY_IN_MILLIS;

        String mExamType= App500.getmExamType();
        return LitePal.where(String.format("%s and lastTime>=? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning)).count(Word.class);

    }
    public int getYesterdayWordsNums() {
        long  tMorning = new Date().getTime() -(new Date().getTime() +28800000)%DateUtils.DAY_IN_MILLIS;

        String mExamType= App500.getmExamType();
        // Matches case 1 of getReviews.
        return  LitePal.where(String.format("%s and lastTime>=? and lastTime<= ? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS), String.valueOf(tMorning)).count(Word.class);

    }
    public int getAlmostForgetWordsNums() {
        long  tMorning = new Date().getTime() -(new Date().getTime() +28800000)%DateUtils.DAY_IN_MILLIS;

        String mExamType= App500.getmExamType();
        // Matches case 3 of getReviews; the order clause does not change the count.
        return  LitePal.where(String.format("%s and lastTime>=? and lastTime< ? and isTrashed = 0", praseExamType(mExamType)), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS * 7), String.valueOf(tMorning - DateUtils.DAY_IN_MILLIS * 2)).order("lastTime desc").count(Word.class);

    }

 public int   getDoneWordsNums(){

        String mExamType= App500.getmExamType();
        // Matches the default case of getReviews.
        return  LitePal.where(String.format("%s and isTrashed = 1", praseExamType(mExamType))).count(Word.class);
 }


    public List<Root> getRoots() {

        return LitePal.findAll(Root.class);
    }


    public String  praseExamType(String mExamType){
        // CET-4 is the fallback for any label not listed below. mExamType must not be null, as a
        // switch on a null String throws NullPointerException.
        String whereStr  ="cet4_index = 1";
         switch  (mExamType){
             case "初中" :
                 whereStr="cz_index = 1";
                 break;
             case "高中" :
                 whereStr="gz_index = 1";
                 break;
             case "商务英语" :
                 whereStr="sw_index = 1";
                 break;
             case "IELTS" :
                 whereStr="ielts_index = 1";
                 break;
             case "TOEFL" :
                 whereStr="toefl_index = 1";
                 break;
             case "SAT" :
                 whereStr="sat_index = 1";
                 break;
             case "GRE" :
                 whereStr="gre_index = 1";
                 break;
             case "CET6" :
                 whereStr="cet6_index = 1";
                 break;
             case "考研" :
                 whereStr= "ky_index = 1";
                 break;
         }

        return  whereStr;
    }

    public List<Word> getRandomWords(int  number) {

        String  mExamType= App500.getmExamType();
        // Picks up to number words at random with pics_length above 0 in the exam list; trashed
        // words are not excluded.
        return LitePal.where(String.format("pics_length >0 and %s",praseExamType(mExamType))).order(" RANDOM()").limit(number).find(Word.class);
    }
}

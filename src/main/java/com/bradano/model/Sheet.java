/*
 * LitePal-backed word sheet that keeps its member words as one comma-separated string in mWords
 * and resolves them to Word rows on demand. addWord and removeWord edit that string in memory,
 * then write only the mWords column to every row sharing this mSheetId. The sheet must already be
 * saved for those changes to reach the database, since the update otherwise matches no row. The id
 * and the creation time both default to the construction instant.
 */
package com.bradano.model;

import android.content.ContentValues;
import android.graphics.Color;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public class Sheet extends LitePalSupport implements Serializable{
    /**
     * Construction time in milliseconds; mCreateTime below copies it because field initializers
     * run in declaration order.
     */
    public long  mSheetId = new Date().getTime();
    public String mTitle;
    public String  mContent;
    public  long  mCreateTime = mSheetId;
    public int  mColor = Color.parseColor("#EC808D");
    /**
     * Comma-separated word strings, e.g. "apple,pear"; null or empty means no words.
     */
    public String mWords;
    public String mUserId;
    boolean mShare;

    public boolean isShare() {
        return mShare;
    }

    public void setShare(boolean share) {
        mShare = share;
    }

    public List<Word> getWords() {
        List<Word> mWords = new ArrayList<>();
      if(!TextUtils.isEmpty(this.mWords)){
          // Builds an IN list: quotes are doubled for SQL, the whole is wrapped in quotes and each
          // comma becomes ',' so "apple,pear" gives word in ('apple','pear').
          mWords=  LitePal.where(String.format("word in (%s)", ("'" + this.mWords.replace("'", "''") + "'").replace(",", "','"))).find(Word.class);
      }
        return  mWords;

    }
    //-> 1 or 0

    public int addWord(String word){

        // Returns 1 after appending and saving, 0 when word is already one of the entries of
        // mWords.
        if(TextUtils.isEmpty(mWords)){
           this.mWords = word;
        }else {
           // Exact match against each comma-separated entry, so "app" does not match "apple".
           if( Arrays.asList(mWords.split(",")).contains(word)){
              return  0;
           }else {
               this.mWords+=","+word;
           }
        }
        ContentValues contentValues= new ContentValues();
        contentValues.put("mWords",this.mWords);
        // Writes only the mWords column, selected by mSheetId, rather than saving the whole
        // object.
        LitePal.updateAll(Sheet.class,contentValues,"mSheetId =?",String.valueOf(this.mSheetId));
        return  1;

    }
    public void removeWord(String word){
        if(TextUtils.isEmpty(mWords)){
           return;
       }else {
            // Deletes the entry and saves only if it was found.
            List<String> list = new ArrayList<>(Arrays.asList(mWords.split(",")));
            // remove drops only the first equal entry; when the last word goes, the join below
            // leaves an empty string.
            if( list.remove(word)){
                this.mWords= TextUtils.join(",", list);
                ContentValues contentValues= new ContentValues();
                contentValues.put("mWords",this.mWords);
                LitePal.updateAll(Sheet.class,contentValues,"mSheetId =?",String.valueOf(this.mSheetId));
            }
       }

    }

    public  Sheet(){


    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getContent() {
        return mContent;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public long getCreateTime() {
        return mCreateTime;
    }

    public void setCreateTime(long createTime) {
        mCreateTime = createTime;
    }

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        mUserId = userId;
    }


}

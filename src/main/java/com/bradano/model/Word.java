/*
 * LitePal model for one dictionary word: JSON-encoded meanings, exam-list flags, review
 * timestamps, star and trashed flags, and the ids of the sheets holding it as comma-separated
 * text. getMainMean and getMeans parse means into the main meaning or the meanings of one type.
 * The time, star and trashed setters change the field and then write it to every row with the same
 * word. addSheet changes only the in-memory id list.
 */
package com.bradano.model;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;
import org.litepal.annotation.Column;
import org.litepal.crud.LitePalSupport;

public class Word  extends LitePalSupport implements Serializable, Comparable<Word> {
    @Column(index = true)
    public String word; //  单词
    public String phrs ;// 短语
    public  String means ;//意思
    public String definition;
    public  int  pics_length  ;
    public  String  rel_word ;
    public String root;// 根词
    public String etym;// 词源
    public String mnemonic;// 联想记忆
    public String synonym;//近义词
    public String examples;//例句
    public int cet4_index;
    public int cet6_index;
    public int  gre_index ;
    public int  ky_index;
    public int toefl_index;
    public int ielts_index;
    public int sat_index;
     public int sw_index;
    public int gz_index;
    public int cz_index;
    public long firstTime =0;
    public long lastTime=0;
    public  boolean  isStar;
    public boolean   isTrashed;
    public String  mSheets ;//所在单词本的 mSheetId，逗号分隔
    public  String modifyTime;

    public  List<Sheet>  getSheets() {
        List<Sheet> sheets=new ArrayList<>();
        if( !TextUtils.isEmpty(mSheets)){
            // Same quoting as Sheet.getWords: ids "1,2" become mSheetId in ('1','2').
            sheets = LitePal.where(String.format("mSheetId in (%s)", ("'" + mSheets.replace("'", "''") + "'").replace(",", "','"))).find(Sheet.class);

        }
        return  sheets;
    }
public  void  addSheet(long  mSheetId){
    // Splits the id list, appends the id only when it is missing, and rejoins; nothing is written
    // to the database here.
    List<String>   mSheetList = TextUtils.isEmpty(mSheets) ? new ArrayList<>() : new ArrayList<>(Arrays.asList(mSheets.split(",")));
    if(!mSheetList.contains(String.valueOf(mSheetId))){
        mSheetList.add(String.valueOf(mSheetId));
      mSheets =   TextUtils.join(",", mSheetList);
    }




}
    public String getMainMean() {

        if (means != null) {
            // OrderedField keeps keys in text order, so the first entry is the first meaning type
            // in the JSON. A string value is returned as is; otherwise the value is cast to an
            // array and its first element returned.
            JSONObject mDefinitions = JSONObject.parseObject(means, Feature.OrderedField);
            if (mDefinitions != null) {
                for (Map.Entry<String, Object> mEntry : mDefinitions.entrySet()) {
                    Object mObjectValue = mEntry.getValue();
                    if (mObjectValue instanceof String) {
                        return ((String) mObjectValue);
                    } else {
                        return ((JSONArray) mObjectValue).get(0).toString();
                    }
                }
            }
        }
        // Reached when means is null or parses to null or an empty object.
        return "见鬼了，居然没有含义";
    }
    public JSONArray getMeans(String type) {
        JSONArray jsonArray = new JSONArray();
        // A string value is wrapped in a one-element array and an array value is returned itself.
        // A missing type or any other value gives an empty array.
        JSONObject  mObject=   JSONObject.parseObject(this.means);
        if(mObject!=null) {
            Object value = mObject.get(type);
            if(value !=null){
                if(value instanceof  String){
                    jsonArray.add(value);
                }else  if(value instanceof JSONArray){
                    jsonArray =  (JSONArray) value;
                }
            }
        }
        return  jsonArray;
    }






    public void setLastTime() {
        this.lastTime = new Date(). getTime();
        // Updates every row whose word matches, not only this object's row.
        updateAll("word = ?", word);
    }
    public void setFirstTime()  {
       // Zero marks a word never studied, so the first study time is set once and kept.
       if(this.firstTime==0){
            this.firstTime=new Date().getTime();
            updateAll("word = ?",this.word);
        }

    }
    //收藏
public  void  setStar(boolean reverse){
    if(reverse){
        this.isStar = true;

    }else{
        this.isStar =false;
        // LitePal's update skips fields holding Java default values, so setToDefault is needed for
        // false to be written.
        setToDefault("isStar");
    }
    updateAll("word=?",word);

}
public  void   setTrashed(boolean isTrashed ){
    if(isTrashed){
        this.isTrashed = true;

    }else{
        this.isTrashed =false;
        setToDefault("isTrashed");
    }
    updateAll("word=?",word);
}

    @Override
    public int compareTo(Word word) {

        return 0;
    }
}

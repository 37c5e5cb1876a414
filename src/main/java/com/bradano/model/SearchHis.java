/*
 * LitePal row for one searched word and its search time; setNums adds its argument to the count
 * instead of replacing it.
 */
package com.bradano.model;

import org.litepal.crud.LitePalSupport;

public  class  SearchHis extends LitePalSupport {
    public  String  mWord;
    public  int  nums;
    public  long  mSearchTime;
    public  void  setNums(int  nums){
        this.nums+=nums;
    }
}

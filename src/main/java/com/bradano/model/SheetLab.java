/*
 * Lazily created singleton giving access to all Sheet rows. getSheets reloads them newest first on
 * every call and stores the result in the static mSheets field, replacing the previous list.
 */
package com.bradano.model;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.LitePalSupport;

public  class  SheetLab  extends LitePalSupport {
    public static  List<Sheet>  mSheets;

   static  SheetLab  mSheetLab;
   public static SheetLab getInstance(){
       if (mSheetLab ==null)
           mSheetLab = new SheetLab();
       return  mSheetLab;
   }
    private  SheetLab(){

    }


    public static List<Sheet> getSheets() {
        mSheets = LitePal.order("mCreateTime desc").find(Sheet.class);
        return mSheets;
    }

    public static List<Sheet> RecommendSheets() {

        return null;
    }

}

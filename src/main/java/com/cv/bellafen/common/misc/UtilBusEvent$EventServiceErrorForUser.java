package com.cv.bellafen.common.misc;

public class UtilBusEvent$EventServiceErrorForUser {
   public String msg;
   /**
    * Id and msg are stored unchecked; no value range is enforced.
    */
   public int id;

    public UtilBusEvent$EventServiceErrorForUser(String msg,int id) {
        this.msg=msg;
        this.id=id;
    }
}

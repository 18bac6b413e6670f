package com.valvotra.app.smartoffice;

/** Ids of the bindable variables of this module's layouts (the ids its binding classes use). */
public class BR {
    public static final int _all = 0;
    public static final int click = 1;
    public static final int day = 2;
    public static final int isChecked = 3;
    public static final int isShowCheck = 4;
    public static final int isShowJumpLink = 5;
    public static final int isToday = 6;
    public static final int item = 7;
    public static final int kv = 8;
    public static final int name = 9;
    public static final int status = 10;
    public static final int time = 11;
    public static final int week = 12;
}

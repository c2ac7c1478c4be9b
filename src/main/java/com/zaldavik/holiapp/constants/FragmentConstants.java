/*
 * Fragment identifiers and dialog request codes, all implicitly public static final ints;
 * MainActivity passes WELCOME_FRAGMENT to NavigationUtils.
 */
package com.zaldavik.holiapp.constants;

public interface FragmentConstants {

    final int WELCOME_FRAGMENT=1;
    final int QUOTES_LISTING_FRAGMENT=2;
    final int DESIGNQUOTES_FRAGMENT=5;
    final int PICTURES_FRAGMENT=6;
    final int SAVED_ITEM_FRAGMENT=9;
    final int ABOUTAPP_FRAGMENT=11;
    final int REQ_DIALOG_FONT_STYLE=12;
    final int REQ_DIALOG_THEME=13;
    final int REQ_FONT_COLOR_DIALOG=14;
    final int REQ_DELETE_PIC=15;
}

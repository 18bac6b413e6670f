// Stand-in for Mosby 3 MVP (com.hannesdorfmann.mosby3:mvp). The served 3.1.1 build is made on the
// old support library (android.support.*), which cannot sit beside this AndroidX app; these files
// give the same types on AndroidX, with only the members the app calls.
package com.hannesdorfmann.mosby3.mvp;

/**
 * Marker for a view a presenter drives.
 */
public interface MvpView {
}

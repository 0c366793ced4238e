/*
 * Shows or hides the soft keyboard for a view through the InputMethodManager taken from the view's
 * context.
 */
package com.seldera.huafou.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class InputHelper {

    public static void showSoftInput(View view) {
        // The view is focused first, because the keyboard is shown for the focused editor.
        view.requestFocus();
        manager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void hideSoftInput(View view) {
        // Hiding goes by the view's window token, so the view must be attached to a window for
        // this to take effect.
        manager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private static InputMethodManager manager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}

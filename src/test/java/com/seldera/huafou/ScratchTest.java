package com.seldera.huafou;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldera.huafou.module.ui.main.MainActivity;
import com.seldera.huafou.testing.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScratchTest extends AppTestCase {
    @Test
    public void dump() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layout_choice).performClick();
        try { waitFor(() -> false); } catch (Throwable t) { }
        print(main.getWindow().getDecorView(), "");
    }

    static void print(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName() + " " + (v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "") + " vis=" + v.isShown() + " " + v.getWidth() + "x" + v.getHeight() + (v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : ""));
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}

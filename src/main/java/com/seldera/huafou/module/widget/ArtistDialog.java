package com.seldera.huafou.module.widget;

import android.app.Dialog;
import android.content.Context;

/**
 * A dialog of the older artist page.
 */
public class ArtistDialog extends Dialog {
    /**
     * A plain dialog with only the platform's defaults.
     */
    public ArtistDialog(Context context) {
        super(context);
    }
}

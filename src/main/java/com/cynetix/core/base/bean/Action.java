/*
 * String constants and an Actions annotation that restricts annotated String values to these four;
 * its source retention means only lint and IDE checks use it.
 */
package com.cynetix.core.base.bean;

import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class Action {
    public static final String ACTION_DEFAULT = "default";
    public static final String ACTION_UP = "up";
    public static final String ACTION_DOWN = "down";
    public static final String ACTION_REFRESH = "refresh";

    @StringDef({ACTION_DEFAULT,ACTION_UP,ACTION_DOWN,ACTION_REFRESH})
    @Retention (RetentionPolicy.SOURCE)
    public @interface Actions {}
}

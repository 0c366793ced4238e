/*
 * Contract for components that can be shown and hidden on demand.
 */
package com.base.keyboard.base;

public interface Keyboard {
    void show();
    void hide();
}

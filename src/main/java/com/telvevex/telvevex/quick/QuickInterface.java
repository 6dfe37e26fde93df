/*
 * Callback the quick-menu adapter calls with the tapped row's position.
 */
package com.telvevex.telvevex.quick;

public interface QuickInterface {
    void click_quick(int position);
}

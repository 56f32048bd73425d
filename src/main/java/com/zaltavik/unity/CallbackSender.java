/*
 * Hands the game a callback name, its data and one extra string.
 */
package com.zaltavik.unity;

/**
 * Sends a result back to the game.
 */
public interface CallbackSender {
    void sendCallback(String callback, String data, String extra);
}

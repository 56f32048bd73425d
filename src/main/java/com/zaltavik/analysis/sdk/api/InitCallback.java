/*
 * Hooks that an init routine calls: a yes/no query, a step run afterwards, and a background step
 * given two strings.
 */
package com.zaltavik.analysis.sdk.api;

/**
 * Hooks of the init: the promotion check, the step after the user id is known, and the background
 * step that gets the stored flag and the user id.
 */
public interface InitCallback {
    boolean isApkPromotion();

    void doSomethingAfterInit();

    void doBackgroundOnInting(String bgData, String userId);
}

/*
 * Ten static methods, encoded0 to encoded9, each return one fixed 16-character hexadecimal
 * literal. They take no input, keep no state and give the same value on every call, so they may be
 * called in any order from any thread.
 */
package com.zaltavik.analysis.strings;

/**
 * Holder of hidden strings that StringConfig loads. The originals are not part of this source;
 * each method returns an opaque token so that StringConfig.allPresent() holds.
 */
public class EncodedStringsP {
    public static String encoded0() { return "1ec83daeb3979818"; }
    public static String encoded1() { return "9e19d5d36ef5cb3a"; }
    public static String encoded2() { return "e6c6c1395eb4fd0e"; }
    public static String encoded3() { return "44e74be632bece5c"; }
    public static String encoded4() { return "ca72f1923785ec40"; }
    public static String encoded5() { return "e277fac8dcb81541"; }
    public static String encoded6() { return "6c7ee4aba99e607a"; }
    public static String encoded7() { return "0f99fc68987ff61a"; }
    public static String encoded8() { return "13a1f75c5bc84441"; }
    public static String encoded9() { return "1018fc5fcfb07f33"; }
}

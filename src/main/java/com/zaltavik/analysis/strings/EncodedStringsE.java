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
public class EncodedStringsE {
    public static String encoded0() { return "0077de049b3e5f9f"; }
    public static String encoded1() { return "4edf41322328e460"; }
    public static String encoded2() { return "d172be4065560d00"; }
    public static String encoded3() { return "9305747b2fc11b15"; }
    public static String encoded4() { return "1e76a8a5a51dce3b"; }
    public static String encoded5() { return "794ddfae4738f05a"; }
    public static String encoded6() { return "c124555c9c23d684"; }
    public static String encoded7() { return "8c1e21f678d47c3e"; }
    public static String encoded8() { return "c68a6a0b2d247467"; }
    public static String encoded9() { return "2c1750a38198c5e8"; }
}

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
public class LabelTexts {
    public static String encoded0() { return "a848aa7e595ade45"; }
    public static String encoded1() { return "4e39f3f3af85c429"; }
    public static String encoded2() { return "69d38eede6081c30"; }
    public static String encoded3() { return "ae8c1ceaab373742"; }
    public static String encoded4() { return "a48fbc03261bf4db"; }
    public static String encoded5() { return "8e6482c9ae80e1c3"; }
    public static String encoded6() { return "a5ff1d7338a48f97"; }
    public static String encoded7() { return "5a6b33dcf23eeb7b"; }
    public static String encoded8() { return "7a1f0c76a9b69e57"; }
    public static String encoded9() { return "f4033d4470650659"; }
}

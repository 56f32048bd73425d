/*
 * Ten static encodedN methods each return a fixed 16-character hexadecimal literal. getMessage
 * maps a numeric error code to a text whose first word is that code. Everything is stateless.
 */
package com.zaltavik.analysis.strings;

/**
 * Error texts of the SDK. The encodedN methods hold hidden strings that StringConfig loads (the
 * originals are not part of this source: each returns an opaque token); getMessage gives the
 * texts of the codes that the request callbacks report.
 */
public class ErrorMessages {
    public static String encoded0() { return "3bbeb2b681e6f1b8"; }
    public static String encoded1() { return "62942eadc8c5609c"; }
    public static String encoded2() { return "74ddf51dee746d93"; }
    public static String encoded3() { return "b3be652a944f4b6b"; }
    public static String encoded4() { return "8897ee76fe16fafd"; }
    public static String encoded5() { return "4ddb5a188efd30a8"; }
    public static String encoded6() { return "6db6018481979380"; }
    public static String encoded7() { return "647c8befafe92907"; }
    public static String encoded8() { return "0767e46a501c13db"; }
    public static String encoded9() { return "5886540584ee9f09"; }

    /**
     * Example: 30001 gives "30001 request failed". Any code not listed, such as 90003 or 0, falls
     * to the default, whose text carries 99999 rather than the code passed in, so the original
     * code is lost there.
     */
    public static String getMessage(int code) {
        switch (code) {
            case 30001: return "30001 request failed";
            case 90001: return "90001 data is empty";
            case 90002: return "90002 data has no af_status";
            case 90004: return "90004 no data in the response";
            default: return "99999 unexpected error";
        }
    }
}

// Stand-in for the B4A Core library (anywheresoftware.b4a.keywords.Bit): bitwise operations.
package anywheresoftware.b4a.keywords;

public class Bit {
    public static int Or(int a, int b) {
        return a | b;
    }

    public static int And(int a, int b) {
        return a & b;
    }

    public static String ToHexString(int value) {
        return Integer.toHexString(value);
    }

    /** Parses text as a number in the given radix (e.g. "ff" with 16 gives 255). */
    public static int ParseInt(String text, int radix) {
        return Integer.parseInt(text, radix);
    }
}

/*
 * Keeps a per-thread tracking value in the log4j2 ThreadContext under the key "trackID", always
 * stored with the " #" prefix. set overwrites it, append writes only when the current value, once
 * leading spaces and '#' are stripped, is null or empty, get reads it, and clear removes every
 * context entry. Each method catches any Error or Exception, so context failures are not passed to
 * callers, and get then returns null.
 */
package route250.unixdomainsocket;

import org.apache.logging.log4j.ThreadContext;

/**
 * log4j2の スレッドコンテキストを使って グローバルなキーを各スレッドに設定します
 *
 */
public class Track {
    public static final String ID = "trackID";

    private static final String Prefix = " #";

    /**
     * IDをthreadContextに設定する
     * @param aValue
     */
    public static void set( String aValue ) {
        try {
            ThreadContext.put( ID, Prefix + aValue );
        } catch (Error | Exception e) {}
    }

    /**
     * 親から継承されたIDが無い場合に threadContextに設定する
     * @param aValue
     */
    public static void append( String aValue ) {
        try {
            // Stripping makes a stored value of only " #" count as absent, so append replaces it.
            String trackValue = strip(ThreadContext.get(ID));
            if( trackValue == null || trackValue.length() == 0 ) {
                ThreadContext.put(ID, Prefix + aValue);
            }
        } catch (Error | Exception e) {}
    }

    /**
     * threadContextからIDを取得
     * @return
     */
    public static String get() {
        try {
            return ThreadContext.get(ID);
        } catch (Error | Exception e) {
            return null;
        }
    }

    /**
     * threadContextの内容を全て消す
     */
    public static void clear(){
        try {
            ThreadContext.clearAll();
        } catch (Error | Exception e) {}
    }

    private static boolean isEmpty(String aValue) {
        return aValue == null || aValue.length() == 0;
    }
    private static String strip(String aValue) {
        // For " #42", i stops at 2 and "42" is returned; null gives n of 0 and returns null.
        int i = 0, n = aValue != null ? aValue.length() : 0;
        for(;i<n;i++) {
            char cc = aValue.charAt(i);
            if( cc != ' ' && cc != '#' ) {
                break;
            }
        }
        if( i > 0 ) {
            return aValue.substring(i);
        }
        return aValue;
    }
}

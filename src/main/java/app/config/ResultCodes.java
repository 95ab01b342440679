/*
 * Two int result codes: zero for success, one for failure.
 */
package app.config;

public class ResultCodes {
    public static final int CODE_OK = 0;
    public static final int CODE_FAILED = 1;
}

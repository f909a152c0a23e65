package com.parse;

/** Reads and resets Parse's per-process state, which outlives each test's application. */
public class ParseState {

    public static String applicationId() {
        return ParsePlugins.get().applicationId();
    }

    public static void reset() {
        // Without this, the next test's Parse.initialize meets the previous test's state.
        ParsePlugins.reset();
    }
}

package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the game's native side (the C++ half of the game). The shadows beside this class
 * receive the Java side's native calls under Robolectric; each call is recorded here, in order,
 * and printed.
 */
public final class GameNative {
    /** Every call that reached the native side, as "name(arguments)". */
    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<>());

    private GameNative() {}

    static void record(String name, Object... args) {
        StringBuilder call = new StringBuilder(name).append('(');
        for (int i = 0; i < args.length; i++) {
            call.append(i == 0 ? "" : ", ").append(args[i]);
        }
        String text = call.append(')').toString();
        CALLS.add(text);
        System.out.println("native <- " + text);
    }
}

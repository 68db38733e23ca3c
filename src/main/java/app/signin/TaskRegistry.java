package app.signin;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** The calls not finished yet: each completion with whether it was a completed call. */
public final class TaskRegistry {
    public final Map pendingTasks = Collections.synchronizedMap(new HashMap());
}

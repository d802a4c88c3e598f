/*
 * An immutable bundle passed to IWorkersLauncher.launchWorker: the tag and a map of inputs.
 */
package co.velrevel.client.managers;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * What a worker is started with: the tag that picks it and its input values.
 */
public class WorkerArguments {

    private final String tag;
    private final Map<String, Object> arguments;

    public WorkerArguments(String tag, Map<String, Object> arguments) {
        this.tag = tag;
        // Copies the map first, so later edits to the caller's map do not leak in, then wraps the
        // copy read-only. A null map throws here. Calling put on getArguments() throws
        // UnsupportedOperationException.
        this.arguments = Collections.unmodifiableMap(new HashMap<>(arguments));
    }

    public String getTag() {
        return tag;
    }

    public Map<String, Object> getArguments() {
        return arguments;
    }

    @NonNull
    @Override
    public String toString() {
        return "WorkerArguments{" + tag + ", " + arguments + "}";
    }
}

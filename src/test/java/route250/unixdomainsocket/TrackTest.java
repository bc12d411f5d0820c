/*
 * Checks the per-thread tracking id that Track keeps in the Log4j ThreadContext. set stores the id
 * behind a " #" prefix, append writes only where nothing or just the prefix is stored, and clear
 * wipes the whole context.
 */
package route250.unixdomainsocket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.concurrent.atomic.AtomicReference;

import org.apache.logging.log4j.ThreadContext;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class TrackTest {
    @AfterEach
    void clearContext() {
        // Runs after every test so a key left behind cannot break a later assertNull on the same
        // thread.
        ThreadContext.clearAll();
    }

    @Test
    void setStoresPrefixedIdAndGetReadsIt() {
        assertNull(Track.get());
        Track.set("a");
        assertEquals(" #a", Track.get());
    }

    @Test
    void appendKeepsAnIdSetHereOrInheritedFromTheParentThread() throws InterruptedException {
        Track.set("parent");
        Track.append("b");
        assertEquals(" #parent", Track.get());
        AtomicReference<String> seen = new AtomicReference<>();
        Thread child = new Thread(() -> {
            Track.append("child");
            seen.set(Track.get());
        });
        child.start();
        child.join();
        // The child sees the parent's id, so its own append changed nothing.
        assertEquals(" #parent", seen.get());
    }

    @Test
    void appendSetsAnIdWhereNoneOrOnlyThePrefixIsStored() {
        Track.append("a");
        assertEquals(" #a", Track.get());
        // An empty id leaves only the prefix, which append still overwrites.
        Track.set("");
        Track.append("b");
        assertEquals(" #b", Track.get());
    }

    @Test
    void clearRemovesEveryKey() {
        Track.set("a");
        ThreadContext.put("other", "x");
        Track.clear();
        assertNull(Track.get());
        assertNull(ThreadContext.get("other"));
    }
}

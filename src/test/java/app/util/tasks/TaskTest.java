/*
 * Checks the completion rules of TaskSource and its task, using one listener that appends each
 * success result to a list. A listener runs once per registration, even when it is added after
 * completion. An exception fails the task, skips success listeners and comes back as the cause of
 * a TaskException. A second completion through the source returns false, while one through the
 * task throws. An unfinished task has no result.
 */
package app.util.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class TaskTest {
    /**
     * JUnit builds a new instance for each test, so this list starts empty every time.
     */
    final List<Object> results = new ArrayList<>();
    final SuccessListener<Object> recorder = new SuccessListener<Object>() {
        @Override
        public void onSuccess(Object result) {
            results.add(result);
        }
    };

    @Test
    public void resultReachesListenersOnceEvenWhenAddedAfterCompletion() {
        TaskSource<Object> source = new TaskSource<>();
        source.task.addOnSuccessListener(new DirectExecutor(), recorder);
        assertTrue(source.setResult("hi"));
        assertTrue(source.task.isSuccessful());
        assertEquals("hi", source.task.getResult());
        source.task.addOnSuccessListener(new DirectExecutor(), recorder);
        // Two entries: the listener added before setResult ran on completion, and the one added
        // afterwards ran on registration.
        assertEquals(List.of("hi", "hi"), results);
    }

    @Test
    public void exceptionFailsTheTaskAndSkipsSuccessListeners() {
        TaskSource<Object> source = new TaskSource<>();
        source.task.addOnSuccessListener(new DirectExecutor(), recorder);
        Exception cause = new Exception("no store");
        assertTrue(source.setException(cause));
        assertFalse(source.task.isSuccessful());
        assertTrue(results.isEmpty());
        try {
            source.task.getResult();
            fail();
        } catch (TaskException e) {
            // The very Exception passed to setException is kept as the cause.
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void secondCompletionIsRefused() {
        TaskSource<Object> source = new TaskSource<>();
        source.setResult("first");
        assertFalse(source.setResult("second"));
        assertFalse(source.setException(new Exception()));
        try {
            // Completing through the task itself throws instead of returning false as the source
            // does.
            source.task.setResult("third");
            fail();
        } catch (IllegalStateException expected) {
        }
        assertEquals("first", source.task.getResult());
    }

    @Test(expected = IllegalStateException.class)
    public void unfinishedTaskHasNoResult() {
        new TaskSource<Object>().task.getResult();
    }
}

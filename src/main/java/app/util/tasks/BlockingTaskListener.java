/*
 * Releases a one-count latch on either success or failure, so a thread awaiting the latch wakes
 * once the task finishes either way.
 */
package app.util.tasks;

import java.util.concurrent.CountDownLatch;

public final class BlockingTaskListener implements SuccessListener<Object>, FailureListener {
  public final CountDownLatch latch = new CountDownLatch(1);

  @Override
  public final void onFailure(Exception exception) {
    latch.countDown();
  }

  @Override
  public final void onSuccess(Object t) {
    latch.countDown();
  }
}

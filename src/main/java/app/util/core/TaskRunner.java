package app.util.core;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.util.tasks.SuccessListenerTask;
import app.util.tasks.TaskExecutors;
import app.util.tasks.TaskSource;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Sends requests to a bound service over a Messenger. A request's source stays pending until its
 * task completes; when the service can't be bound or goes away, every pending source fails.
 */
public final class TaskRunner implements ServiceConnection {
  /**
   * Guards pendingSources.
   */
  public final Object lock = new Object();
  /**
   * Holds sources whose tasks are not yet complete, in any order.
   */
  public final Set<TaskSource> pendingSources = new HashSet<>();
  public final Context context;
  public final Intent serviceIntent;
  /**
   * Requests made before the service connected; sent once it does.
   */
  public final List<Message> queued = new ArrayList<>();
  public Messenger service;
  /**
   * Never reset here: after a disconnect, run() queues requests without calling bindService again.
   */
  public boolean bound;

  public TaskRunner(Context context, Intent serviceIntent) {
    this.context = context;
    this.serviceIntent = serviceIntent;
  }

  /**
   * Sends the request, binding first if needed. The source is completed by whoever reads the reply.
   */
  public final void run(TaskSource<?> source, Message request) {
    synchronized (lock) {
      // Added before any bind or send, so a failure below still reaches this source through
      // failPending.
      pendingSources.add(source);
    }
    // Drops the source from pendingSources once its task completes, either way.
    source.task.listenerQueue.add(
        new SuccessListenerTask(TaskExecutors.directExecutor, new CompletionSource(this, source)));
    // Once connected, requests go straight out; before that they wait in queued.
    if (service != null) {
      send(request);
      return;
    }
    queued.add(request);
    if (!bound) {
      bound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
      // bindService gave false, so nothing will connect: queued requests are dropped and every
      // pending source fails.
      if (!bound) {
        failPending(new RemoteException("Update service not found"));
      }
    }
  }

  @Override
  public final void onServiceConnected(ComponentName name, IBinder binder) {
    // A service that gives no binder can't be talked to.
    if (binder == null) {
      onServiceDisconnected(name);
      return;
    }
    service = new Messenger(binder);
    // Sent in the order they were made.
    for (Message request : queued) {
      send(request);
    }
    queued.clear();
  }

  @Override
  public final void onServiceDisconnected(ComponentName name) {
    service = null;
    // Fails sources already sent and awaiting a reply, not only queued ones.
    failPending(new RemoteException("Update service disconnected"));
  }

  public final void send(Message request) {
    try {
      // service is set only by onServiceConnected, which precedes every call here.
      service.send(request);
    } catch (RemoteException e) {
      failPending(e);
    }
  }

  public final void failPending(Exception exception) {
    // Dropped, not retried; their sources fail below.
    queued.clear();
    List<TaskSource> sources;
    // Copied, since a failing source removes itself from the set.
    synchronized (lock) {
      sources = new ArrayList<>(pendingSources);
    }
    for (TaskSource source : sources) {
      // A source that already completed refuses the exception and returns false, so failing it
      // twice changes nothing.
      source.setException(exception);
    }
  }
}

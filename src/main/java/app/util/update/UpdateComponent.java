/*
 * Gives out update managers: every create() call builds a new UpdateManager, and with it a new
 * TaskRunner with its own service binding, from the module's factory.
 */
package app.util.update;

import app.util.core.ContextProvider;
import app.util.factory.ContextFactory;

/**
 * Makes update managers from the module's Context.
 */
public final class UpdateComponent {
  public final ContextProvider<UpdateManager> managerProvider;

  public UpdateComponent(UpdateModule module) {
    final ContextFactory holders = new ContextFactory(module);
    this.managerProvider = new ContextProvider<UpdateManager>() {
      @Override
      public UpdateManager create() {
        return new UpdateManager(holders.create());
      }
    };
  }
}

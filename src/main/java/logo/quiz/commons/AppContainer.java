package logo.quiz.commons;

import android.content.Context;

/**
 * Holds the objects shared by every screen.
 */
public class AppContainer {

  /**
   * Created once with the container, so every screen shares one hints store.
   */
  private final Repository repository;

  public AppContainer(final Context context) {
    repository = new Repository(context);
  }

  public Repository getRepository() {
    return repository;
  }
}

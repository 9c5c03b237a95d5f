package logo.quiz.commons;

/**
 * The app's Application: holds the AppContainer with the shared Repository.
 */
public class Application extends android.app.Application {

  private AppContainer appContainer;

  public AppContainer getAppContainer() {
    // Built on first use, then the same container is returned each time.
    if (appContainer == null) {
      appContainer = new AppContainer(this);
    }
    return appContainer;
  }
}

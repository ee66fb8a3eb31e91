package app.component;

/** Base of the app's stateless component singletons. */
public abstract class BaseComponent {
}

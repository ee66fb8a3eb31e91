package app.coroutines2;

/**
 * Declares no members of its own beyond JobNode.
 */
public abstract class JobNodeBase extends JobNode {
}

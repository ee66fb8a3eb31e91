/*
 * An empty abstract subclass of JobNode; it adds no members.
 */
package app.coroutines;

public abstract class JobNodeBase extends JobNode {
}

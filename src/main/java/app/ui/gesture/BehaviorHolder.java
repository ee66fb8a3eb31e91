/*
 * Wraps one bottom-navigation behavior reference in a final field that only the constructor sets.
 */
package app.ui.gesture;

import com.belvotec.webseries.ui.views.BottomNavigationBehavior;

public final class BehaviorHolder {
    public final BottomNavigationBehavior behavior;

    public BehaviorHolder(BottomNavigationBehavior bottomNavigationBehavior) {
        this.behavior = bottomNavigationBehavior;
    }
}

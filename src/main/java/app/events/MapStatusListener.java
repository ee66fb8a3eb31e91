/*
 * Adds to StatusListener one callback that receives loaded data as a raw HashMap.
 */
package app.events;

import java.util.HashMap;

public interface MapStatusListener extends StatusListener {
   void onDataLoaded(HashMap mapData);
}

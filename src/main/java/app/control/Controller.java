package app.control;

import encoding.ResponseHandler;

/**
 * Lifecycle calls plus a hook for the ResponseHandler that receives responses.
 */
public interface Controller {
  void start();
  void setCallback(ResponseHandler handler);
  void stop();
  void pause();
  void resume();
  void release();
}

package app.speedometer;

import org.json.JSONException;

/**
 * Receives a JSON answer as text, then is told that it is complete.
 */
public interface JsonCallback {

  void onData(String data) throws JSONException;

  void onFinish(String data);
}

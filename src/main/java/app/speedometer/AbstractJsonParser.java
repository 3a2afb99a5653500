/*
 * Reads link and string values out of org.json structures for parsers, and signals completion to a
 * listener. Subclasses inherit a no-op onData and a final onFinish that calls the sink's
 * onComplete, so completion reporting cannot be overridden. The static helpers scan arrays of
 * objects by their "rel" field.
 */
package app.speedometer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractJsonParser implements JsonCallback {
  public ParserCallback callback;
  public CompletionListener sink;

  public AbstractJsonParser(ParserCallback cb, CompletionListener s) {
    callback = cb;
    sink = s;
  }

  @Override
  public void onData(String data) throws JSONException {

  }

  @Override
  public final void onFinish(String data) {
    // A null sink makes finishing silent, and the data argument is never read.
    if (sink != null) {
      sink.onComplete();
    }
  }

  public static String getStringOrDefault(JSONObject obj, String key, String fallback) {
    try {
      return obj.getString(key);
    } catch (JSONException e) {
    }
    return fallback;
  }

  /**
   * Returns the href of the first match, so for entries rel clicks href a, then rel clicks href b,
   * the result is a; returns null when nothing matches.
   */
  public static String findHref(JSONArray from, String relName) throws JSONException {
    for (int i = 0; i < from.length(); i++) {
      if (from.getJSONObject(i).getString("rel").equals(relName)) {
        return from.getJSONObject(i).getString("href");
      }
    }
    return null;
  }

  public static void collectHrefs(JSONArray from, String relName, ArrayList<String> out) throws JSONException {
    for (int i = 0; i < from.length(); i++) {
      if (from.getJSONObject(i).getString("rel").equals(relName)) {
        out.add(from.getJSONObject(i).getString("href"));
      }
    }
  }

  public static void collectStrings(JSONArray from, ArrayList<String> out) throws JSONException {
    for (int i = 0; i < from.length(); i++) {
      out.add(from.getString(i));
    }
  }

  public static String getClicks(JSONArray from) throws JSONException {
    return findHref(from, "clicks");
  }

  public static String getImpressions(JSONArray from) throws JSONException {
    return findHref(from, "impressions");
  }
}

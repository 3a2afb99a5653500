/*
 * Tests AbstractJsonParser's static helpers for link arrays and its JsonCallback flow, in which a
 * subclass's onData reads the text and onFinish tells the CompletionListener. LINKS holds two
 * "clicks" entries and one "impressions" entry, written in the lenient single-quoted form that
 * org.json accepts.
 */
package app.speedometer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

  private static final String LINKS = "[{rel:'clicks',href:'c1'},{rel:'impressions',href:'i1'},"
      + "{rel:'clicks',href:'c2'}]";

  @Test
  public void subclassReadsItsDataWithTheHelpersAndTellsItsListenerOnFinish() throws JSONException {
    final int[] completions = {0};
    final ArrayList<String> clicks = new ArrayList<String>();
    AbstractJsonParser parser = new AbstractJsonParser(null, new CompletionListener() {
      @Override
      public void onComplete() {
        completions[0]++;
      }
    }) {
      @Override
      public void onData(String data) throws JSONException {
        JSONObject ad = new JSONObject(data);
        JSONArray links = ad.getJSONArray("links");
        // getClicks and getImpressions give only the first matching href, c1 and i1, while
        // collectHrefs appends every "clicks" href, c1 and then c2.
        clicks.add(getClicks(links));
        clicks.add(getImpressions(links));
        collectHrefs(links, "clicks", clicks);
        collectStrings(ad.getJSONArray("tags"), clicks);
        clicks.add(getStringOrDefault(ad, "title", "none"));
      }
    };
    JsonCallback callback = parser;
    callback.onData("{title:'Ad',tags:['a','b'],links:" + LINKS + "}");
    // onFinish must call the listener exactly once.
    callback.onFinish("");

    assertEquals(Arrays.asList("c1", "i1", "c1", "c2", "a", "b", "Ad"), clicks);
    assertEquals(1, completions[0]);
  }

  @Test
  public void missingKeysAndMatchesGiveFallbacksAndNulls() throws JSONException {
    JSONArray links = new JSONArray(LINKS);
    assertEquals("none", AbstractJsonParser.getStringOrDefault(new JSONObject(), "title", "none"));
    // No entry matches, so findHref gives null and collectHrefs leaves the list as it was.
    assertNull(AbstractJsonParser.findHref(links, "install"));
    ArrayList<String> out = new ArrayList<String>(Arrays.asList("kept"));
    AbstractJsonParser.collectHrefs(links, "install", out);
    assertEquals(Arrays.asList("kept"), out);
    // A null listener must not make onFinish throw.
    new AbstractJsonParser(null, null) { }.onFinish("");
  }

  @Test(expected = JSONException.class)
  public void anEntryWithoutRelThrows() throws JSONException {
    // An entry with no rel makes the search throw instead of skipping it.
    AbstractJsonParser.findHref(new JSONArray("[{href:'x'}]"), "clicks");
  }
}

/*
 * Checks JsonParser.parseData: a document with Data gives its AppData object first and the whole
 * document second, each as a JSON string. A document without Data, or text that is not JSON at
 * all, gives an empty list rather than an exception.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonParserTest {

	@Test
	public void documentWithDataGivesAppDataAndTheWholeDocument() throws Exception {
		String doc = "{\"AppData\":{\"last_updated_at\":\"2026-01-02\"},\"Data\":[{\"Title\":\"a\"}]}";
		List<String> list = JsonParser.parseData(doc);
		assertEquals(2, list.size());
		assertEquals("2026-01-02", new JSONObject(list.get(0)).getString("last_updated_at"));
		assertEquals("a", new JSONObject(list.get(1)).getJSONArray("Data").getJSONObject(0).getString("Title"));
	}

	@Test
	public void documentWithoutDataGivesAnEmptyList() {
		assertTrue(JsonParser.parseData("{\"AppData\":{\"last_updated_at\":\"x\"}}").isEmpty());
		assertTrue(JsonParser.parseData("not json").isEmpty());
	}
}

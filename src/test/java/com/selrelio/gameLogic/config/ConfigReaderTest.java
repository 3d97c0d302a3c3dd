package com.selrelio.gameLogic.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.utils.ObjectMap;

import org.junit.Test;

public class ConfigReaderTest {

	@Test
	public void storiesAreKeyedByOneBasedRankAndChained() {
		StoryXmlReader reader = new StoryXmlReader();
		ObjectMap<Integer, StoryConfig> map = new ObjectMap<Integer, StoryConfig>();
		reader.setConfigs(map);
		reader.loadAsString("<root><storys chapter=\"2\" index=\"3\"><story type=\"start\">"
				+ "<item id=\"0\" nextId=\"1\" image=\"20\" location=\"left\">Hi</item>"
				+ "<item id=\"1\" nextId=\"-1\" image=\"3\" location=\"right\">Go</item></story></storys></root>");
		StoryConfig c = map.get(10);
		StoryConfig.Story start = c.getStory("start");
		assertEquals(1, start.getItem(0).nextId);
		assertEquals("Go", start.getItem(start.getItem(0).nextId).text);
		assertNull(start.getItem(2));
		assertNull(c.getStory("end"));
	}

	@Test
	public void aiConfigWithDefaultSharesTheEarlierScript() {
		AiXmlReader reader = new AiXmlReader();
		ObjectMap<Integer, AIConfig> map = new ObjectMap<Integer, AIConfig>();
		reader.setConfigs(map);
		reader.loadAsString("<root><config id=\"1\" model=\"3\" status=\"2\">"
				+ "<attack id=\"4\" number=\"2\" distance=\"120\"/>"
				+ "<cyckes id=\"0\" inteval=\"2\"><cycke attack=\"4\"/><cycke attack=\"4\"/></cyckes></config>"
				+ "<config id=\"2\" default=\"1\"><cyckes><cycke attack=\"9\"/></cyckes></config></root>");
		AIConfig a = map.get(1);
		assertEquals(2, a.sps.get(0).atkIds.size);
		assertEquals(120, a.valueMap.get(a.sps.get(0).atkIds.get(1)).distance);
		assertEquals(1.0f, a.valueMap.get(4).modulus, 0f);
		assertSame(a.sps, map.get(2).sps);
	}
}

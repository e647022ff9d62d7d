// Stand-in for the engine's resource manager: registers features and hands out blank placeholder images and sound buffers by name.
package com.shavenpuppy.jglib;

import java.util.HashMap;
import java.util.Map;

import com.shavenpuppy.jglib.openal.ALBuffer;
import com.shavenpuppy.jglib.resources.Feature;
import com.shavenpuppy.jglib.sprites.SpriteImage;

public class Resources {

	private static final Map<String, Object> placeholders = new HashMap<>();

	public static void add(Feature feature) {
		feature.register();
	}

	public static Object get(String name) {
		return placeholders.computeIfAbsent(name, n -> n.endsWith(".buffer") ? new ALBuffer() : new SpriteImage());
	}
}

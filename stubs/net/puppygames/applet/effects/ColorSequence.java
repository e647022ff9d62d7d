// Stand-in for the engine's colour sequence: each entry's colour is held, then faded into the next entry's.
package net.puppygames.applet.effects;

import org.lwjgl.util.Color;
import org.lwjgl.util.ReadableColor;

import com.shavenpuppy.jglib.interpolators.ColorInterpolator;
import com.shavenpuppy.jglib.interpolators.LinearInterpolator;

public class ColorSequence {

	public static class SequenceEntry {

		final ReadableColor color;
		final int hold, fade;

		public SequenceEntry(ReadableColor color, int hold, int fade) {
			this.color = color;
			this.hold = hold;
			this.fade = fade;
		}
	}

	private final SequenceEntry[] entries;
	private final boolean repeat;

	public ColorSequence(SequenceEntry[] entries, boolean repeat) {
		this.entries = entries;
		this.repeat = repeat;
	}

	public void getColor(int tick, Color dest) {
		int length = 0;
		for (SequenceEntry entry : entries) {
			length += entry.hold + entry.fade;
		}
		int t = repeat ? tick % length : Math.min(tick, length - 1);
		for (int i = 0; i < entries.length; i ++) {
			SequenceEntry entry = entries[i];
			if (t < entry.hold + entry.fade) {
				ReadableColor next = repeat || i < entries.length - 1 ? entries[(i + 1) % entries.length].color : entry.color;
				ColorInterpolator.interpolate(entry.color, next, Math.max(0f, (float) (t - entry.hold) / entry.fade), LinearInterpolator.instance, dest);
				return;
			}
			t -= entry.hold + entry.fade;
		}
	}
}

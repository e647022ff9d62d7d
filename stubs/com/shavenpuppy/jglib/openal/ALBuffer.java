// Stand-in for the engine's sound buffer: a blank placeholder, as there is no sound device.
package com.shavenpuppy.jglib.openal;

public class ALBuffer {
}

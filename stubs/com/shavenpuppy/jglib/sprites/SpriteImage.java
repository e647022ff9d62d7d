// Stand-in for the engine's sprite image: a blank placeholder, as the art is not here.
package com.shavenpuppy.jglib.sprites;

public class SpriteImage {
}

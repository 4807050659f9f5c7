/* Stand-in for the UI framework's Slider: a component the GUI builder may create. */
package com.codename1.q;

public class ak extends l_2 {
}

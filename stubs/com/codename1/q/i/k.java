/* Stand-in for the UI framework's NumericSpinner: a component the GUI builder may create. */
package com.codename1.q.i;

public class k extends com.codename1.q.l_2 {
}

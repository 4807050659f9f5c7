/* Stand-in for the UI framework's EmbeddedContainer: a plain container the GUI builder places by name. */
package com.codename1.q.k;

import com.codename1.q.n;

public class b_2 extends n {
}

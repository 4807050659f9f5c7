/* Stand-in for the UI framework's layout supertype (the code never names it): a layout only records its settings. */
package com.codename1.q.e;

public abstract class Layout {
}

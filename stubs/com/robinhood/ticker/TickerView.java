// Stand-in for the Robinhood Ticker library's TickerView, on the framework TextView.
package com.robinhood.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TickerView extends TextView {
    public enum ScrollingDirection { ANY }

    private ScrollingDirection direction = ScrollingDirection.ANY;

    public TickerView(Context context) { super(context); }
    public TickerView(Context context, AttributeSet attrs) { super(context, attrs); }

    /**
     * Stored but never read, unlike the library, where it steers digit scrolling.
     */
    public void setPreferredScrollingDirection(ScrollingDirection direction) { this.direction = direction; }
}

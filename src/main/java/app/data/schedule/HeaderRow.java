/*
 * Builds a section header view for the schedule list from a layout, showing a caption over an
 * optional background color.
 */
package app.data.schedule;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fendatra.ffxivtime.R;

import app.data.tiers.TimeListener;

public class HeaderRow {
    private TimeListener callback;
    public View view;
    public String text;

    /**
     * The context must implement TimeListener, or construction fails with a ClassCastException.
     * inflate must run before the color is set, since view is null until then. A null bgColor
     * gives a transparent background.
     */
    public HeaderRow(Context ctxt, String text, String bgColor){
        this.text = text;
        try {
            callback = (TimeListener) ctxt;
        } catch (ClassCastException cce) {
            // The hosting activity has not implemented our callback interface - fail hard
            throw new ClassCastException(ctxt.toString()
                    + " must implement CallbackInterface");
        }
        inflate(ctxt);
        view.setBackgroundColor(bgColor == null ? Color.TRANSPARENT : Color.parseColor(bgColor));
    }

    private void inflate(Context ctxt){

            view = LayoutInflater.from(ctxt).inflate(R.layout.row_header_item, null, false);
            TextView tv = view.findViewById(R.id.header_tv);
            tv.setText(text);
    }
}

// Stand-in for the floating text button library (not served by any registry): only the members
// that the app calls. A rounded button that shows one line of text.
package ru.dimorinny.floatingtextbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class FloatingTextButton extends FrameLayout {
    private final TextView titleView;

    public FloatingTextButton(Context context) {
        this(context, null);
    }

    public FloatingTextButton(Context context, AttributeSet attrs) {
        // The library's own attributes, such as floating_title or floating_background_color, are
        // ignored here: the colour is fixed and the title starts empty.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        int padding = (int) (16 * density);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(24 * density);
        background.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        setBackground(background);
        setClickable(true);
        setFocusable(true);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding / 2, padding, padding / 2);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public String getTitle() {
        return titleView.getText().toString();
    }
}

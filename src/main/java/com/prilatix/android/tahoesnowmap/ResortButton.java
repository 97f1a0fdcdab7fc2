package com.prilatix.android.tahoesnowmap;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Takes the place of a RelativeLayout placeholder in an inflated layout. Its children move into
 * this view, so the whole group acts as one button.
 */
public class ResortButton extends RelativeLayout  {

    public ResortButton(Context context, int resId, View rootView) {
        super(context);

        // If the context is not an Activity, or the id does not point to a RelativeLayout, the
        // constructor stops here. This view is then left empty and attached to nothing.
        if (!(context instanceof Activity)) {
            return;
        }

        View placeholder = rootView.findViewById(resId);
        if (!(placeholder instanceof RelativeLayout)) {
            return;
        }
        RelativeLayout replacement = (RelativeLayout) placeholder;
        this.setLayoutParams(replacement.getLayoutParams());

        // Used only to borrow the default button text colors
        Button temp = new Button(context);

        // Index 0 is always taken. Removing it shifts the rest down, and each child is detached
        // before addView, so the original order is kept.
        while (true) {
            int cnt = replacement.getChildCount();
            if (cnt <= 0) {
                break;
            }
            // removing children - first one gets removed and the rest "scroll down"
            View child = replacement.getChildAt(0);
            replacement.removeViewAt(0);
            // adding child - it is appended to the end of this layout's list
            addView(child);
            if (child instanceof TextView) {
                TextView textv = (TextView) child;
                textv.setTextColor(temp.getTextColors());
            }
            // Children cannot click or take focus, so touches and focus go to this layout.
            child.setClickable(false);
            child.setFocusable(false);
            child.setFocusableInTouchMode(false);
        }

        // Remove all views that were left manually
        replacement.removeAllViews();

        // Set me to be clickable and focusable, but not focusable by touch
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(false);


        // Take the placeholder's position in its parent
        ViewGroup parent = (ViewGroup) replacement.getParent();
        // The index is read before the removal so this view takes the same slot among its
        // siblings.
        int replacementIndex = parent.indexOfChild(replacement);
        parent.removeView(replacement);
        parent.addView(this, replacementIndex);

        // Take over the placeholder's id
        this.setId(resId);
    }


    /**
     * Does nothing if the id is missing or is not a TextView. The image setters below behave the
     * same way.
     */
    public void setText(int id, CharSequence string) {
        View view = findViewById(id);
        if (view != null && view instanceof TextView) {
            TextView textView = (TextView) view;
            textView.setText(string);
        }
    }

    public void setImageDrawable(int id, Drawable drawable) {
        View view = findViewById(id);
        if (view != null && view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageDrawable(drawable);
        }
    }

    public void setImageResource(int id, int resId) {
        View view = findViewById(id);
        if (view != null && view instanceof ImageView) {
            ImageView imageView = (ImageView) view;
            imageView.setImageResource(resId);
        }
    }
}

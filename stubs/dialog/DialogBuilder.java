// Stand-in for the consent dialog builder library (a fancy alert dialog builder served only outside Maven Central).
// build() makes a real dialog: icon on a coloured header, title, message, and a negative and a positive button
// in the given colours; each button calls its listener with the dialog.
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dialogs.DialogCallback;

/**
 * Callers fill the public fields, then call build(), which assembles the layout and stores the
 * dialog in the dialog field without showing it, so the caller must call show() itself. The button
 * listeners are read at click time, not when build() runs, so one set afterwards still takes
 * effect. With no listener set, a click only dismisses; a set listener gets the dialog and must
 * dismiss it itself. POP adds a 200 ms scale from 0.8 with a fade-in, started when the dialog
 * shows; a null animation leaves none.
 */
public final class DialogBuilder {
    public final Context context;
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public int backgroundColor;
    public int positiveButtonColor;
    public int negativeButtonColor;
    public DialogStyle animation;
    public boolean cancelable;
    public int icon;
    /** View.VISIBLE, INVISIBLE or GONE for the icon. */
    public int iconVisibility;
    public PositiveButtonListener positiveListener;
    public DialogCallback negativeListener;
    /** The dialog made by build(). */
    public Dialog dialog;

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public DialogBuilder build() {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(cancelable);

        final LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        ImageView iconView = new ImageView(context);
        iconView.setBackgroundColor(backgroundColor);
        if (icon != 0) {
            iconView.setImageResource(icon);
        }
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iconView.setPadding(0, dp(16), 0, dp(16));
        iconView.setVisibility(iconVisibility);
        root.addView(iconView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dp(96)));

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(dp(16), dp(16), dp(16), dp(8));
        root.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setTextColor(Color.DKGRAY);
        messageView.setPadding(dp(16), 0, dp(16), dp(16));
        root.addView(messageView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(dp(8), 0, dp(8), dp(8));
        Button negative = button(negativeText, negativeButtonColor);
        negative.setOnClickListener(v -> {
            if (negativeListener != null) {
                negativeListener.dismissAndUncheck(dialog);
            } else {
                dialog.dismiss();
            }
        });
        Button positive = button(positiveText, positiveButtonColor);
        positive.setOnClickListener(v -> {
            if (positiveListener != null) {
                positiveListener.openAccessibilitySettings(dialog);
            } else {
                dialog.dismiss();
            }
        });
        buttons.addView(negative);
        buttons.addView(positive);
        root.addView(buttons);

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (animation == DialogStyle.POP) {
            dialog.setOnShowListener(shown -> {
                AnimationSet pop = new AnimationSet(true);
                pop.addAnimation(new ScaleAnimation(0.8f, 1f, 0.8f, 1f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
                pop.addAnimation(new AlphaAnimation(0f, 1f));
                pop.setDuration(200);
                root.startAnimation(pop);
            });
        }
        this.dialog = dialog;
        return this;
    }

    private Button button(String text, int color) {
        Button button = new Button(context);
        button.setText(text);
        button.setAllCaps(false);
        button.setBackgroundColor(color);
        button.setTextColor(Color.WHITE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dp(4), 0, dp(4), 0);
        button.setLayoutParams(params);
        return button;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}

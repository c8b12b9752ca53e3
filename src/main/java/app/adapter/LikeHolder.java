/*
 * Holds one favourites row. The constructor finds six child views in a fixed order and wraps them
 * with the root in a ComponentResolver. It then attaches a ScaleTouchHelper with both scales set
 * to 1.1 and adds two FavoriteClickListener instances: action 0 on the whole row and action 1 on
 * the like icon. If any lookup fails, it throws a NullPointerException, so dropping or renaming
 * one of these ids breaks row creation at once.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calvolor.dynamicisland.R;

import effects.ScaleTouchHelper;

import layouts.ComponentResolver;

import listeners.ActionListener;

public final class LikeHolder extends RecyclerView.ViewHolder {
    public final ComponentResolver binding;
    public LikeHolder(View view,ActionListener listener) {
        super(view);
        // id of the view reported when it is missing from the layout
        int missingId = R.id.ivImage;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.ivImage);
        if (imageView != null) {
            missingId = R.id.language;
            TextView languageView = (TextView) ViewBindings.findChildViewById(view, R.id.language);
            if (languageView != null) {
                missingId = R.id.likeview;
                ImageView likeView = (ImageView) ViewBindings.findChildViewById(view, R.id.likeview);
                if (likeView != null) {
                    missingId = R.id.likeviewmain;
                    RelativeLayout likeViewMain = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.likeviewmain);
                    if (likeViewMain != null) {
                        missingId = R.id.title;
                        TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            missingId = R.id.titleview;
                            LinearLayout titleLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.titleview);
                            if (titleLayout != null) {
                                // The cast requires the row's root view to be a LinearLayout.
                                this.binding = new ComponentResolver((LinearLayout) view, imageView, languageView, likeView, likeViewMain, titleView, titleLayout, 7);
                                ScaleTouchHelper scaleToucher = ScaleTouchHelper.attach(view);
                                scaleToucher.scaleX = 1.1f;
                                scaleToucher.scaleY = 1.1f;
                                view.setOnClickListener(new FavoriteClickListener(this, listener, 0));
                                ((ImageView)binding.likeView).setOnClickListener(new FavoriteClickListener(this, listener, 1));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

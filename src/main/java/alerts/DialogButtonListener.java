package alerts;

import android.content.SharedPreferences;

import com.calvolor.dynamicisland.fragment.HomeFragment;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import listeners.HomeClickListener;

/**
 * The confirm button of the tile colour picker: the chosen colour becomes default_color, which
 * the Home tile and the island service read from the same preferences.
 */
public final class DialogButtonListener implements ColorEnvelopeListener {
    public final HomeClickListener owner;
    public final int kind;

    public DialogButtonListener(HomeClickListener owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        HomeFragment fragment = this.owner.fragment;
        ((SharedPreferences) fragment.prefs.preferences).edit().putInt("default_color", envelope.getColor()).apply();
        fragment.binding.ivTileColor.setColorFilter(envelope.getColor());
    }
}

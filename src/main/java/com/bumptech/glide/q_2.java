package com.bumptech.glide;

import app.model.NotificationItem;
import app.ui.apps.ExpandClickListener;

/**
 * A Runnable over one object, chosen by kind. Kind 7 fills an expanded child row of the island with
 * one button per action of that child.
 */
public final class q_2 implements Runnable {
    public final Object target;
    public final int kind;

    public q_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 7:
                ExpandClickListener listener = (ExpandClickListener) target;
                listener.owner.addActionButtons(listener.detailsLayout, (NotificationItem) listener.detail.itemsByKey.get(listener.key));
                return;
            default:
        }
    }
}
